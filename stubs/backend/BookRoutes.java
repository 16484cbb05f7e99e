package backend;

import com.brarelix.readbook.model.AuthorInfoModel;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.ChapterListModel;
import com.brarelix.readbook.module.bookcontent.model.BeAlikeNovelModel;
import com.brarelix.readbook.module.bookcontent.model.BookDetailModel;
import com.brarelix.readbook.module.bookcontent.model.BookShelfStarModel;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagsModel;
import com.brarelix.readbook.module.bookcontent.model.ChooseNovelChapterOptionModel;
import com.brarelix.readbook.module.bookcontent.model.DailyNovelModel;
import com.brarelix.readbook.module.bookcontent.model.DelBookShelf;
import com.brarelix.readbook.module.bookcontent.model.IndexModel;
import com.brarelix.readbook.module.bookcontent.model.KeywordLinkageModel;
import com.brarelix.readbook.module.bookcontent.model.NovelAuthorsModel;
import com.brarelix.readbook.module.bookcontent.model.NovelHotsModel;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelTagsModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.ParentCategorysModel;
import com.brarelix.readbook.module.bookcontent.model.RankCategoriesModel;
import com.brarelix.readbook.module.bookcontent.model.RankListModel;
import com.brarelix.readbook.module.bookcontent.model.RankTypeListModel;
import com.brarelix.readbook.module.bookcontent.model.RecentReadNovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.module.bookcontent.model.ReportReadNovelTime;
import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.brarelix.readbook.module.bookcontent.model.UserIsPayModel;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.module.user.model.EventClickModel;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.model.BaseModel;
import com.ixlara.reader.model.OptionsDataBean;
import com.ixlara.reader.model.TagsBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.Store.Book;
import backend.Store.Chapter;
import backend.Store.User;

/**
 * Part of the stand-in for the app's server (see BackendServer): books, chapters, tags,
 * categories, ranks, the index page, searches, shelves, read records and buying chapters.
 */
final class BookRoutes {
    private BookRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/v1/novels", BookRoutes::novels);
        s.get("/api/v1/dailyNovel", BookRoutes::dailyNovel);
        s.get("/api/v1/novel/detail", BookRoutes::detail);
        s.get("/api/v1/novel/chapters", BookRoutes::chapters);
        s.get("/api/v1/novel/chapterDetail", BookRoutes::chapterDetail);
        s.get("/api/v1/novel/getTags", BookRoutes::tags);
        s.get("/api/v1/novel/getCategoryTags", BookRoutes::categoryTags);
        s.get("/api/v1/novelTags", BookRoutes::novelTags);
        s.get("/api/v1/novel/parentCategorys", BookRoutes::parentCategories);
        s.get("/api/v1/novel/indexCategorys", BookRoutes::parentCategories);
        s.get("/api/v1/recmd", BookRoutes::recommend);
        s.get("/api/v3/index", BookRoutes::index);
        s.get("/api/v1/banners", BookRoutes::banners);
        s.get("/api/v2/app/rank", BookRoutes::rank);
        s.get("/api/v1/rank/categories", BookRoutes::rankCategories);
        s.get("/api/v1/rank/categoriesRank", BookRoutes::rankBooks);
        s.get("/api/v1/novel/hots", BookRoutes::hots);
        s.get("/api/v1/novel/keywordLinkage", BookRoutes::keywordLinkage);
        s.get("/api/v1/novel/authors", BookRoutes::authors);
        s.get("/api/v1/user/authorInfo", BookRoutes::authorInfo);
        s.get("/api/v1/novel/beAlike", BookRoutes::beAlike);
        s.get("/api/v1/event/click", BookRoutes::click);
        s.get("/api/v1/bookShelfs", BookRoutes::shelf);
        s.post("/api/v1/bookShelf/star", BookRoutes::star);
        s.post("/api/v1/bookShelf/del", BookRoutes::unstar);
        s.post("/api/v2/event/reportReadNovelTime", BookRoutes::readTime);
        s.get("/api/v1/app/user/novelReadRecord", BookRoutes::readRecords);
        s.post("/api/v1/novel/buy", BookRoutes::buyBook);
        s.post("/api/v1/novel/autoBuyFlag", BookRoutes::autoBuy);
        s.post("/api/v1/novel/chooseNovelChapterOption", BookRoutes::vote);
        s.get("/api/v1/game/userIsPay", BookRoutes::gameIsPaid);
    }

    static Book book(Call c, String key) {
        Book b = c.store.books.get(c.num(key, 0));
        if (b == null || b.deleted) {
            throw new Fail(ErrorCodes.CODE_1006, "书籍不存在");
        }
        return b;
    }

    static String cover(BackendServer s, Book b) {
        return b.cover != null ? s.url(b.cover) : s.baseUrl + "/files/cover/" + b.id + ".png";
    }

    static String avatar(BackendServer s, User u) {
        return u.avatar != null ? s.url(u.avatar) : s.baseUrl + "/files/avatar/" + u.id + ".png";
    }

    static String authorName(Store st, Book b) {
        return st.authors.get(b.authorId).name;
    }

    static String tagNames(Store st, Book b) {
        StringBuilder sb = new StringBuilder();
        for (int id : b.tags) {
            if (st.tags.containsKey(id)) {
                sb.append(sb.length() > 0 ? " " : "").append(st.tags.get(id).name);
            }
        }
        return sb.toString();
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
    }

    static int pages(int size, int limit) {
        return Math.max(1, (size + limit - 1) / limit);
    }

    static NovelModel novel(BackendServer s, Book b, User reader) {
        Store st = s.store;
        NovelModel m = new NovelModel();
        m.id = m.novel_id = b.id;
        m.title = b.title;
        m.desc = b.desc;
        m.cover = cover(s, b);
        m.view_number = String.valueOf(st.readers(b.id));
        m.length = st.length(b.id);
        m.author_name = authorName(st, b);
        m.is_end = b.end ? 1 : 0;
        m.hot_num = String.valueOf(st.shelfCount(b.id, 0));
        m.score = st.score(b.id);
        m.pcid = st.parentOf(b);
        m.tag_name = tagNames(st, b);
        m.type = b.type;
        m.tags = new ArrayList<>();
        for (int id : b.tags) {
            Store.Tag t = st.tags.get(id);
            NovelModel.TagsBean tb = new NovelModel.TagsBean();
            tb.id = t.id;
            tb.name = t.name;
            tb.parent_id = t.groupId;
            m.tags.add(tb);
        }
        Store.Read r = reader == null ? null : readOf(st, reader.id, b.id);
        m.reading_rate = "0";
        if (r != null) {
            m.user_read_order = r.order;
            m.reading_rate = String.valueOf(Math.round(100f * r.order / Math.max(1, st.published(b.id).size())));
        }
        return m;
    }

    static List<NovelModel> novels(BackendServer s, List<Book> books, User reader) {
        List<NovelModel> out = new ArrayList<>();
        for (Book b : books) {
            out.add(novel(s, b, reader));
        }
        return out;
    }

    static Store.Read readOf(Store st, int userId, int bookId) {
        for (Store.Read r : st.reads) {
            if (r.userId == userId && r.bookId == bookId) {
                return r;
            }
        }
        return null;
    }

    static boolean onShelf(Store st, int userId, int bookId) {
        for (Store.Shelf sh : st.shelves) {
            if (sh.userId == userId && sh.bookId == bookId) {
                return true;
            }
        }
        return false;
    }

    /** A search: name, main character, author, category, tags, state, length and order. */
    private static Object novels(Call c) {
        Store st = c.store;
        String name = c.str("name");
        String hero = c.str("main_character");
        if (!name.isEmpty()) {
            st.searches.merge(name, 1, Integer::sum);
        }
        List<Integer> tagIds = Store.ids(c.str("tag_ids"));
        int category = c.num("category_id", 0);
        int end = c.num("is_end", -1);
        int min = c.num("length_min", -1);
        int max = c.num("length_max", -1);
        List<Book> found = new ArrayList<>();
        for (Book b : st.liveBooks()) {
            int length = st.length(b.id);
            if ((!name.isEmpty() && !b.title.contains(name) && !authorName(st, b).contains(name))
                    || (!hero.isEmpty() && !b.mainCharacter.contains(hero))
                    || (c.params.containsKey("author_id") && b.authorId != c.num("author_id", 0))
                    || (category > 0 && b.categoryId != category && st.parentOf(b) != category)
                    || !b.tags.containsAll(tagIds)
                    || (end >= 0 && b.end != (end == 1))
                    || (min > 0 && length < min) || (max > 0 && length > max)) {
                continue;
            }
            found.add(b);
        }
        int limit = c.num("limit", 10);
        List<Book> sorted = st.sorted(found, c.str("sort_by"));
        NovelsListModel m = new NovelsListModel();
        m.data = new NovelsListModel.DataBeanX();
        m.data.last_page = pages(sorted.size(), limit);
        m.data.data = novels(c.server, page(sorted, c.num("page", 1), limit), c.userOrNull());
        return m;
    }

    /** One book a day, in turn. */
    private static Object dailyNovel(Call c) {
        List<Book> books = c.store.liveBooks();
        Book b = books.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % books.size());
        DailyNovelModel m = new DailyNovelModel();
        m.data = new DailyNovelModel.DataBean();
        m.data.novel = new DailyNovelModel.DataBean.NovelBean();
        m.data.novel.id = String.valueOf(b.id);
        m.data.novel.title = b.title;
        m.data.novel.desc = b.desc;
        m.data.novel.cover = cover(c.server, b);
        m.data.novel.author_name = authorName(c.store, b);
        return m;
    }

    private static Object detail(Call c) {
        Store st = c.store;
        Book b = book(c, "novel_id");
        User u = c.userOrNull();
        List<Chapter> list = st.published(b.id);
        BookDetailModel m = new BookDetailModel();
        BookDetailModel.DataBean d = m.data = new BookDetailModel.DataBean();
        BookDetailModel.DataBean.NovelBean n = d.novel = new BookDetailModel.DataBean.NovelBean();
        n.id = b.id;
        n.title = b.title;
        n.author_name = authorName(st, b);
        n.author_id = b.authorId;
        n.user_id = st.authors.get(b.authorId).userId;
        n.tag_name = tagNames(st, b);
        n.cover = cover(c.server, b);
        n.desc = b.desc;
        n.score = st.score(b.id);
        n.hot_num = String.valueOf(st.shelfCount(b.id, 0));
        n.star_num = n.hot_num;
        n.sex = st.parentOf(b) == 2;
        n.chapter_count = list.size();
        n.type = b.type;
        n.cid = b.categoryId;
        n.length = st.length(b.id);
        n.sign_status = st.authors.get(b.authorId).isSign;
        n.view_number = st.readers(b.id);
        n.is_end = b.end;
        n.progress = b.end ? 1 : 0;
        n.free = 1;
        for (Chapter ch : list) {
            if (ch.price > 0) {
                n.free = 0;
                n.price = ch.price;
                break;
            }
        }
        n.tags = new ArrayList<>();
        for (int id : b.tags) {
            TagsBean t = new TagsBean();
            t.id = id;
            t.name = st.tags.get(id).name;
            n.tags.add(t);
        }
        n.categories = new ArrayList<>();
        BookDetailModel.DataBean.NovelBean.CategoriesBean cat = new BookDetailModel.DataBean.NovelBean.CategoriesBean();
        cat.id = b.categoryId;
        cat.name = st.categories.get(b.categoryId).name;
        cat.parent_id = String.valueOf(st.parentOf(b));
        n.categories.add(cat);
        if (!list.isEmpty()) {
            Chapter last = list.get(list.size() - 1);
            d.newest_chapter = new BookDetailModel.DataBean.NewestChapterBean();
            d.newest_chapter.name = last.name;
            d.newest_chapter.published_at = Store.date(last.publishedAt);
        }
        d.fans_rank = MoneyRoutes.fans(c.server, b.id);
        if (u != null) {
            d.is_star = onShelf(st, u.id, b.id) ? 1 : 0;
            Store.Read r = readOf(st, u.id, b.id);
            d.user_read_order = r == null ? 0 : r.order;
            d.user_auto_buy_chapter = u.autoBuy.contains(b.id) ? 1 : 0;
            for (Store.Evaluation e : st.evaluations.values()) {
                if (e.userId == u.id && e.bookId == b.id) {
                    d.is_score = 1;
                }
            }
        }
        return m;
    }

    /** A page of the chapter list; sort 1 lists the newest first. */
    private static Object chapters(Call c) {
        Store st = c.store;
        Book b = book(c, "novel_id");
        User u = c.userOrNull();
        List<Chapter> list = st.published(b.id);
        if (c.num("sort", 0) == 1) {
            java.util.Collections.reverse(list);
        }
        int limit = Math.max(1, c.num("limit", 20));
        int page = Math.max(1, c.num("page", 1));
        ChapterListModel m = new ChapterListModel();
        m.data = new ChapterListModel.DataBeanX();
        m.data.total = list.size();
        m.data.data = new ArrayList<>();
        for (Chapter ch : page(list, page, limit)) {
            ChapterListModel.DataBeanX.DataBean d = new ChapterListModel.DataBeanX.DataBean();
            d.id = String.valueOf(ch.id);
            d.name = ch.name;
            d.length = ch.content.length();
            d.order = ch.order;
            d.published_at = Store.date(ch.publishedAt);
            d.price = ch.price;
            d.free = ch.price == 0 || (u != null && u.bought.contains(ch.id)) ? 1 : 0;
            d.chapter_type = ch.type;
            m.data.data.add(d);
        }
        m.data.from = Math.min(list.size(), (page - 1) * limit + 1);
        m.data.to = Math.min(list.size(), page * limit);
        return m;
    }

    /**
     * A chapter to read. A paid chapter stays locked (code 10002, no text) until bought: with
     * buy_flag 1, or auto-buy on, the reader's gold pays for it, and too little gold answers 4001.
     */
    private static Object chapterDetail(Call c) {
        Store st = c.store;
        Book b = book(c, "novel_id");
        List<Chapter> list = st.published(b.id);
        int order = c.num("order", 1);
        if (order < 1 || order > list.size()) {
            throw new Fail(ErrorCodes.CODE_1006, "章节不存在");
        }
        Chapter ch = list.get(order - 1);
        User u = c.userOrNull();
        boolean preloading = c.num("is_preloading", 0) == 1;
        if (u != null && c.params.containsKey("auto_buy_flag")) {
            if (c.num("auto_buy_flag", 0) == 1) {
                u.autoBuy.add(b.id);
            } else {
                u.autoBuy.remove(b.id);
            }
        }
        boolean locked = ch.price > 0 && (u == null || (!u.bought.contains(ch.id) && u.authorId != b.authorId));
        ChapterDetailModel m = new ChapterDetailModel();
        if (locked) {
            if (u == null) {
                throw new Fail(ErrorCodes.CODE_401, "请先登录");
            }
            if (!preloading && (c.num("buy_flag", 0) == 1 || u.autoBuy.contains(b.id))) {
                if (u.gold >= ch.price) {
                    buy(st, u, ch);
                    locked = false;
                } else {
                    m.code = 4001;
                    m.msg = "糖豆不足，请充值";
                }
            } else {
                m.code = 10002;
                m.msg = "本章需要购买";
            }
        }
        ChapterDetailModel.DataBean d = m.data = new ChapterDetailModel.DataBean();
        d.gold_amount = u == null ? 0 : u.gold;
        d.is_star = u != null && onShelf(st, u.id, b.id) ? 1 : 0;
        d.result_type = !locked ? 0 : d.gold_amount < ch.price ? 2 : 1;
        ChapterDetailModel.DataBean.NovelBean n = d.novel = new ChapterDetailModel.DataBean.NovelBean();
        n.id = String.valueOf(b.id);
        n.title = b.title;
        n.author_name = authorName(st, b);
        n.cover = cover(c.server, b);
        n.desc = b.desc;
        n.length = st.length(b.id);
        n.chapter_count = list.size();
        n.is_end = b.end;
        n.sex = st.parentOf(b) == 2;
        n.user_auto_buy_chapter = u != null && u.autoBuy.contains(b.id) ? 1 : 0;
        n.categories = new ArrayList<>();
        ChapterDetailModel.DataBean.NovelBean.CategoriesBean cat = new ChapterDetailModel.DataBean.NovelBean.CategoriesBean();
        cat.id = b.categoryId;
        cat.name = st.categories.get(b.categoryId).name;
        cat.parent_id = String.valueOf(st.parentOf(b));
        n.categories.add(cat);
        n.tags = new ArrayList<>();
        for (int id : b.tags) {
            TagsBean t = new TagsBean();
            t.id = id;
            t.name = st.tags.get(id).name;
            n.tags.add(t);
        }
        ChapterDetailModel.DataBean.ChapterBean cb = d.chapter = new ChapterDetailModel.DataBean.ChapterBean();
        cb.id = String.valueOf(ch.id);
        cb.name = ch.name;
        cb.length = String.valueOf(ch.content.length());
        cb.order = ch.order;
        cb.price = ch.price;
        cb.free = ch.price == 0 ? 1 : 0;
        cb.audit_status = st.shielded(ch.content) == null ? 1 : 0;
        cb.chapter_type = ch.type;
        cb.content = new ChapterDetailModel.DataBean.ChapterBean.ContentBean();
        cb.content.id = ch.id;
        cb.content.chapter_id = ch.id;
        cb.content.name = ch.name;
        cb.content.content = locked ? "" : ch.content;
        cb.content.digression = locked ? "" : ch.digression;
        cb.content.question = ch.question;
        if (ch.type == 2) {
            cb.options_data = options(st, b, ch, u);
            cb.option_left_time = voteLeft(st, b, ch);
        }
        if (!locked && !preloading) {
            read(st, u, b, ch);
        }
        return m;
    }

    /** Pays for one chapter: the reader's gold goes down, the author's income up. */
    static void buy(Store st, User u, Chapter ch) {
        st.gold(u, -ch.price, 2, "购买《" + st.books.get(ch.bookId).title + "》" + ch.name);
        u.bought.add(ch.id);
        Store.Purchase p = new Store.Purchase();
        p.userId = u.id;
        p.chapterId = ch.id;
        p.bookId = ch.bookId;
        p.gold = ch.price;
        p.at = System.currentTimeMillis();
        st.purchases.add(p);
    }

    /** Counts a view and keeps the reader's place. */
    private static void read(Store st, User u, Book b, Chapter ch) {
        Store.View v = new Store.View();
        v.userId = u == null ? 0 : u.id;
        v.bookId = b.id;
        v.at = System.currentTimeMillis();
        st.views.add(v);
        if (u == null) {
            return;
        }
        Store.Read r = readOf(st, u.id, b.id);
        if (r == null) {
            r = new Store.Read();
            r.userId = u.id;
            r.bookId = b.id;
            r.firstAt = v.at;
            st.reads.add(r);
        }
        r.order = ch.order;
        r.chapterId = ch.id;
        r.lastAt = v.at;
    }

    /** The vote of a question chapter is open while it is the latest chapter of an unfinished book. */
    static int voteLeft(Store st, Book b, Chapter ch) {
        List<Chapter> list = st.published(b.id);
        if (b.end || list.get(list.size() - 1) != ch) {
            return 0;
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 24);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        return (int) ((end.getTimeInMillis() - System.currentTimeMillis()) / 1000);
    }

    static List<OptionsDataBean> options(Store st, Book b, Chapter ch, User u) {
        List<OptionsDataBean> out = new ArrayList<>();
        for (int i = 0; i < ch.options.size(); i++) {
            int votes = 0;
            for (int key : ch.votes.values()) {
                votes += key == i ? 1 : 0;
            }
            OptionsDataBean o = BackendServer.GSON.fromJson("{}", OptionsDataBean.class);
            o.key = i;
            o.key_name = String.valueOf((char) ('A' + i));
            o.value = ch.options.get(i);
            o.ticket_num = votes;
            o.percent = ch.votes.isEmpty() ? 0 : 100 * votes / ch.votes.size();
            o.user_checked = u != null && Integer.valueOf(i).equals(ch.votes.get(u.id)) ? 1 : 0;
            o.is_main = i == 0 ? 1 : 0;
            out.add(o);
        }
        return out;
    }

    private static Object vote(Call c) {
        User u = c.user();
        Store st = c.store;
        Book b = book(c, "novel_id");
        List<Chapter> list = st.published(b.id);
        int order = c.num("order", 0);
        Chapter ch = order >= 1 && order <= list.size() ? list.get(order - 1) : null;
        int key = c.num("option_key", -1);
        if (ch == null || ch.type != 2 || key < 0 || key >= ch.options.size()) {
            throw new Fail(ErrorCodes.CODE_1002, "选项不存在");
        }
        if (voteLeft(st, b, ch) == 0) {
            throw new Fail(ErrorCodes.CODE_1002, "投票已结束");
        }
        if (ch.votes.containsKey(u.id)) {
            throw new Fail(ErrorCodes.CODE_1010, "已经投过票了");
        }
        ch.votes.put(u.id, key);
        ChooseNovelChapterOptionModel m = new ChooseNovelChapterOptionModel();
        m.data = new ChooseNovelChapterOptionModel.DataBean();
        m.data.options_data = options(st, b, ch, u);
        m.data.option_left_time = voteLeft(st, b, ch);
        return m;
    }

    /** The tag groups of the tag filter, with their tags. */
    private static Object tags(Call c) {
        TagsModel m = new TagsModel();
        m.data = new TagsModel.DataBeanX();
        m.data.data = new ArrayList<>();
        for (Store.TagGroup g : c.store.tagGroups.values()) {
            TagsModel.DataBeanX.DataBean d = new TagsModel.DataBeanX.DataBean();
            d.id = g.id;
            d.name = g.name;
            for (Store.Tag t : g.tags) {
                TagsModel.DataBeanX.DataBean.ChildrenBean ch = new TagsModel.DataBeanX.DataBean.ChildrenBean();
                ch.id = String.valueOf(t.id);
                ch.name = t.name;
                ch.parent_id = g.id;
                d.children.add(ch);
            }
            m.data.data.add(d);
        }
        return m;
    }

    static List<CategoryTagBean> categoryTags(Store st, int categoryId) {
        List<CategoryTagBean> out = new ArrayList<>();
        for (Store.TagGroup g : st.tagGroups.values()) {
            Store.Category cat = st.categories.get(g.categoryId);
            if (categoryId > 0 && g.categoryId != 0 && g.categoryId != categoryId
                    && (cat == null || cat.parentId != categoryId)) {
                continue;
            }
            CategoryTagBean bean = new CategoryTagBean();
            bean.id = g.id;
            bean.category_id = g.categoryId;
            bean.name = g.name;
            bean.children = new ArrayList<>();
            for (Store.Tag t : g.tags) {
                CategoryTagBean.ChildrenBean ch = new CategoryTagBean.ChildrenBean();
                ch.id = t.id;
                ch.order = bean.children.size() + 1;
                ch.parent_id = g.id;
                ch.category_id = g.categoryId;
                ch.name = t.name;
                bean.children.add(ch);
            }
            bean.order = out.size() + 1;
            out.add(bean);
        }
        return out;
    }

    private static Object categoryTags(Call c) {
        CategoryTagsModel m = new CategoryTagsModel();
        m.data = new CategoryTagsModel.DataBean();
        m.data.data = categoryTags(c.store, c.num("category_id", 0));
        return m;
    }

    /** The tags a review may carry, most used first. */
    private static Object novelTags(Call c) {
        Store st = c.store;
        List<Store.Tag> all = new ArrayList<>(st.tags.values());
        all.sort((a, b) -> uses(st, b.id) - uses(st, a.id));
        int limit = c.num("limit", 20);
        NovelTagsModel m = new NovelTagsModel();
        m.data = new NovelTagsModel.DataBeanX();
        m.data.total = all.size();
        m.data.limit = limit;
        m.data.total_page = pages(all.size(), limit);
        m.data.data = new ArrayList<>();
        for (Store.Tag t : page(all, c.num("p", 1), limit)) {
            NovelTagsModel.DataBeanX.DataBean d = new NovelTagsModel.DataBeanX.DataBean();
            d.id = t.id;
            d.name = t.name;
            m.data.data.add(d);
        }
        return m;
    }

    private static int uses(Store st, int tagId) {
        int n = 0;
        for (Book b : st.liveBooks()) {
            n += b.tags.contains(tagId) ? 1 + st.viewCount(b.id, 0) : 0;
        }
        for (Store.Evaluation e : st.evaluations.values()) {
            n += e.tags.contains(tagId) ? 1 : 0;
        }
        return n;
    }

    /** The channels (top categories). */
    private static Object parentCategories(Call c) {
        ParentCategorysModel m = new ParentCategorysModel();
        m.data = new ParentCategorysModel.DataBean();
        m.data.data = new ArrayList<>();
        for (Store.Category cat : c.store.categories.values()) {
            if (cat.parentId == 0) {
                ParentCategorysModel.DataBean.ParentCategoryBean p = new ParentCategorysModel.DataBean.ParentCategoryBean();
                p.id = cat.id;
                p.name = cat.name;
                m.data.data.add(p);
            }
        }
        return m;
    }

    /** Books of a channel (pcid), category or tag, in a block's order; with a book, its neighbours. */
    static List<Book> recommended(Store st, int pcid, int tagId, int recmdId, int novelId) {
        List<Book> pool = new ArrayList<>();
        Book near = st.books.get(novelId);
        for (Book b : st.liveBooks()) {
            if (b.id == novelId || (pcid > 0 && st.parentOf(b) != pcid && b.categoryId != pcid)
                    || (tagId > 0 && !b.tags.contains(tagId))) {
                continue;
            }
            pool.add(b);
        }
        Store.Block block = st.blocks.get(recmdId);
        List<Book> out = st.sorted(pool, block == null ? "hot" : block.order);
        if (near != null) {
            out.sort((a, b) -> (b.categoryId == near.categoryId ? 1 : 0) - (a.categoryId == near.categoryId ? 1 : 0));
        }
        return out;
    }

    private static Object recommend(Call c) {
        int limit = c.num("limit", 10);
        List<Book> list = recommended(c.store, c.num("pcid", 0), c.num("tag_id", 0), c.num("recmd_id", 0),
                c.num("novel_id", 0));
        RecmdNovelModel m = new RecmdNovelModel();
        m.data = new RecmdNovelModel.DataBean();
        m.data.limit = limit;
        m.data.total_page = pages(list.size(), limit);
        m.data.data = novels(c.server, page(list, c.num("p", 1), limit), c.userOrNull());
        for (NovelModel n : m.data.data) {
            n.recmd_id = c.num("recmd_id", 0);
        }
        return m;
    }

    /** The index page of a channel: its banners, the recommendation blocks and the newest books. */
    private static Object index(Call c) {
        Store st = c.store;
        int pcid = c.num("pcid", 0);
        int tagId = c.num("tag_id", 0);
        User u = c.userOrNull();
        IndexModel m = new IndexModel();
        IndexModel.DataBean d = m.data = new IndexModel.DataBean();
        d.banners = bannerList(c.server, 9, false);
        d.recmds = new ArrayList<>();
        for (Store.Block block : st.blocks.values()) {
            List<Book> list = recommended(st, pcid, tagId, block.id, 0);
            if (list.isEmpty()) {
                continue;
            }
            IndexModel.DataBean.RecmdsBean r = new IndexModel.DataBean.RecmdsBean();
            r.name = block.name;
            r.recmd_id = block.id;
            r.style_type = block.style;
            r.index_order = d.recmds.size() + 1;
            r.count = list.size();
            r.data = novels(c.server, page(list, 1, 5), u);
            d.recmds.add(r);
        }
        List<Book> newest = recommended(st, pcid, tagId, 0, 0);
        d.list = new IndexModel.DataBean.ListBean();
        d.list.name = "最新";
        d.list.style_type = 1;
        d.list.last_page = pages(newest.size(), 10);
        d.list.data = novels(c.server, page(st.sorted(newest, "updated"), 1, 10), u);
        d.is_show_sign = u != null && !u.signDays.contains(Store.day(System.currentTimeMillis())) ? 1 : 0;
        return m;
    }

    /** The banners of an app position, or with circle set, of a circle (its tag id). */
    static List<BannerBean> bannerList(BackendServer s, int position, boolean circle) {
        List<BannerBean> out = new ArrayList<>();
        for (Store.Banner b : s.store.banners) {
            if (b.position == position && b.circle == circle) {
                BannerBean bean = new BannerBean();
                bean.id = b.id;
                bean.name = b.name;
                bean.position_id = b.position;
                bean.link_url = b.link;
                bean.redirect_type = b.redirect;
                bean.pic_url = s.baseUrl + "/files/banner/" + b.id + ".png";
                out.add(bean);
            }
        }
        return out;
    }

    private static Object banners(Call c) {
        BannerModel m = new BannerModel();
        m.data = bannerList(c.server, c.num("position_id", 0), c.num("type", 0) == 1);
        return m;
    }

    /**
     * The rank of a channel: type is the period (8 day, 7 week, 6 month) and the measure (1
     * reads, 2 shelvings, 3 characters published) written together, as "81".
     */
    private static Object rank(Call c) {
        Store st = c.store;
        String type = c.str("type");
        int period = type.length() == 2 ? type.charAt(0) - '0' : 8;
        int measure = type.length() == 2 ? type.charAt(1) - '0' : 1;
        long since = System.currentTimeMillis() - (period == 6 ? 30 : period == 7 ? 7 : 1) * Store.DAY;
        int pcid = c.num("pcid", 0);
        List<Book> list = new ArrayList<>();
        for (Book b : st.liveBooks()) {
            if (pcid == 0 || st.parentOf(b) == pcid) {
                list.add(b);
            }
        }
        list.sort((a, b) -> measure(st, b, measure, since) - measure(st, a, measure, since));
        RankListModel m = new RankListModel();
        m.data = new RankListModel.DataBean();
        m.data.rankData = novels(c.server, page(list, c.num("p", 1), 10), c.userOrNull());
        for (int i = 0; i < m.data.rankData.size(); i++) {
            m.data.rankData.get(i).sort = (Math.max(1, c.num("p", 1)) - 1) * 10 + i + 1;
        }
        return m;
    }

    private static int measure(Store st, Book b, int measure, long since) {
        return measure == 2 ? st.shelfCount(b.id, since) : measure == 3 ? st.updated(b.id, since) : st.viewCount(b.id, since);
    }

    /** The ranks of a channel, each with its leading book. */
    private static Object rankCategories(Call c) {
        Store st = c.store;
        int sex = c.num("sex", 1);
        RankCategoriesModel m = new RankCategoriesModel();
        m.data = new RankCategoriesModel.DataBeanX();
        m.data.data = new ArrayList<>();
        for (Store.Block r : st.ranks.values()) {
            List<Book> list = rankBooks(st, sex, r);
            RankCategoriesModel.DataBeanX.DataBean d = new RankCategoriesModel.DataBeanX.DataBean();
            d.id = r.id;
            d.cid = sex;
            d.sex = sex;
            d.name = r.name;
            d.sort = r.id;
            d.is_hot = r.order.equals("hot") ? 1 : 0;
            if (!list.isEmpty()) {
                d.novel_id = list.get(0).id;
                d.cover = cover(c.server, list.get(0));
            }
            m.data.data.add(d);
        }
        m.data.total = m.data.data.size();
        m.data.limit = m.data.total;
        m.data.total_page = 1;
        return m;
    }

    private static List<Book> rankBooks(Store st, int pcid, Store.Block rank) {
        List<Book> list = new ArrayList<>();
        for (Book b : st.liveBooks()) {
            if (st.parentOf(b) == pcid) {
                list.add(b);
            }
        }
        return st.sorted(list, rank.order);
    }

    private static Object rankBooks(Call c) {
        Store st = c.store;
        Store.Block rank = st.ranks.get(c.num("type", 0));
        RankTypeListModel m = new RankTypeListModel();
        m.data = new ArrayList<>();
        if (rank == null) {
            return m;
        }
        List<Book> list = rankBooks(st, c.num("cid", 1), rank);
        int from = (Math.max(1, c.num("p", 1)) - 1) * 10;
        for (Book b : page(list, c.num("p", 1), 10)) {
            RankTypeListModel.DataBean d = new RankTypeListModel.DataBean();
            d.id = d.novel_id = b.id;
            d.title = b.title;
            d.desc = b.desc;
            d.cover = cover(c.server, b);
            d.view_number = st.readers(b.id);
            d.length = st.length(b.id);
            d.created_at = Store.date(b.createdAt);
            d.updated_at = Store.date(b.updatedAt);
            d.cid = b.categoryId;
            d.author_name = authorName(st, b);
            d.is_end = b.end;
            d.progress = b.end ? 1 : 0;
            d.rank = from + m.data.size() + 1;
            d.sign_status = st.authors.get(b.authorId).isSign;
            d.chapter_count = st.published(b.id).size();
            d.sex = st.parentOf(b) == 2;
            d.tags = new ArrayList<>();
            for (int id : b.tags) {
                RankTypeListModel.DataBean.TagsBean t = new RankTypeListModel.DataBean.TagsBean();
                t.id = id;
                t.name = st.tags.get(id).name;
                t.parent_id = st.tags.get(id).groupId;
                t.pivot = new RankTypeListModel.DataBean.TagsBean.PivotBean();
                t.pivot.novel_id = b.id;
                t.pivot.tag_id = id;
                d.tags.add(t);
            }
            m.data.add(d);
        }
        return m;
    }

    /** Hot searches: the most used tags, and the words searched most (or the most read titles). */
    private static Object hots(Call c) {
        Store st = c.store;
        NovelHotsModel m = new NovelHotsModel();
        m.data = new NovelHotsModel.DataBean();
        m.data.tags = new ArrayList<>();
        List<Store.Tag> tags = new ArrayList<>(st.tags.values());
        tags.sort((a, b) -> uses(st, b.id) - uses(st, a.id));
        for (Store.Tag t : page(tags, 1, 6)) {
            NovelHotsModel.DataBean.TagsBean tb = new NovelHotsModel.DataBean.TagsBean();
            tb.id = t.id;
            tb.name = t.name;
            m.data.tags.add(tb);
        }
        List<String> words = new ArrayList<>(st.searches.keySet());
        words.sort((a, b) -> st.searches.get(b) - st.searches.get(a));
        for (Book b : st.sorted(st.liveBooks(), "hot")) {
            if (!words.contains(b.title)) {
                words.add(b.title);
            }
        }
        m.data.keywords = page(words, 1, 8);
        return m;
    }

    /**
     * Suggestions while typing: authors (type 1), titles (2) and main characters (3); asked with
     * type 1 (choosing a book to recommend) only books come back.
     */
    private static Object keywordLinkage(Call c) {
        Store st = c.store;
        String name = c.str("name");
        KeywordLinkageModel m = new KeywordLinkageModel();
        m.data = new KeywordLinkageModel.DataBean();
        m.data.data = new ArrayList<>();
        if (name.isEmpty()) {
            return m;
        }
        if (c.num("type", 2) != 1) {
            for (Store.Author a : st.authors.values()) {
                if (a.name.contains(name)) {
                    KeywordLinkageModel.DataBean.KeywordLinkageBean k = new KeywordLinkageModel.DataBean.KeywordLinkageBean();
                    k.id = a.id;
                    k.user_id = a.userId;
                    k.title = a.name;
                    k.type = 1;
                    k.cover = avatar(c.server, st.users.get(a.userId));
                    m.data.data.add(k);
                }
            }
        }
        for (Book b : st.sorted(st.liveBooks(), "hot")) {
            boolean title = b.title.contains(name);
            if (title || b.mainCharacter.contains(name)) {
                KeywordLinkageModel.DataBean.KeywordLinkageBean k = new KeywordLinkageModel.DataBean.KeywordLinkageBean();
                k.id = b.id;
                k.title = b.title;
                k.desc = b.desc;
                k.cover = cover(c.server, b);
                k.main_character = b.mainCharacter;
                k.user_id = st.authors.get(b.authorId).userId;
                k.type = title ? 2 : 3;
                m.data.data.add(k);
            }
        }
        return m;
    }

    private static Object authors(Call c) {
        Store st = c.store;
        String name = c.str("name");
        List<Store.Author> found = new ArrayList<>();
        for (Store.Author a : st.authors.values()) {
            if (a.name.contains(name)) {
                found.add(a);
            }
        }
        int page = Math.max(1, c.num("page", 1));
        NovelAuthorsModel m = new NovelAuthorsModel();
        NovelAuthorsModel.DataBean d = m.data = new NovelAuthorsModel.DataBean();
        d.total = found.size();
        d.current_page = page;
        d.per_page = "10";
        d.last_page = pages(found.size(), 10);
        d.from = Math.min(found.size(), (page - 1) * 10 + 1);
        d.to = Math.min(found.size(), page * 10);
        d.data = new ArrayList<>();
        for (Store.Author a : page(found, page, 10)) {
            NovelAuthorsModel.DataBean.NovelAuthorBean n = new NovelAuthorsModel.DataBean.NovelAuthorBean();
            n.id = String.valueOf(a.id);
            n.user_id = String.valueOf(a.userId);
            n.name = a.name;
            n.head_pic_url = avatar(c.server, st.users.get(a.userId));
            n.is_sign = a.isSign;
            for (Book b : st.liveBooks()) {
                if (b.authorId == a.id) {
                    n.novel_num++;
                    n.novel_length += st.length(b.id);
                }
            }
            d.data.add(n);
        }
        return m;
    }

    private static Object authorInfo(Call c) {
        Store st = c.store;
        Store.Author a = st.authors.get(c.num("author_id", 0));
        if (a == null) {
            throw new Fail(ErrorCodes.CODE_1006, "作者不存在");
        }
        User u = st.users.get(a.userId);
        AuthorInfoModel m = new AuthorInfoModel();
        AuthorInfoModel.DataBean d = m.data = new AuthorInfoModel.DataBean();
        d.author_id = a.id;
        d.author_name = a.name;
        d.user_id = a.userId;
        d.nickname = u.nickname;
        d.headimgurl = avatar(c.server, u);
        d.author_is_sign = a.isSign;
        for (Book b : st.liveBooks()) {
            if (b.authorId == a.id) {
                d.author_novel_count++;
                d.author_length_count += st.length(b.id);
            }
        }
        return m;
    }

    /** The book most like this one: the same category first, then shared tags, then reads. */
    private static Object beAlike(Call c) {
        Store st = c.store;
        Book b = book(c, "novel_id");
        Book best = null;
        int bestScore = -1;
        for (Book o : st.liveBooks()) {
            if (o.id == b.id) {
                continue;
            }
            int score = (o.categoryId == b.categoryId ? 100 : 0) + st.viewCount(o.id, 0);
            for (int t : o.tags) {
                score += b.tags.contains(t) ? 10 : 0;
            }
            if (score > bestScore) {
                best = o;
                bestScore = score;
            }
        }
        BeAlikeNovelModel m = new BeAlikeNovelModel();
        m.data = new BeAlikeNovelModel.DataBean();
        if (best != null) {
            BeAlikeNovelModel.DataBean.NovelBean n = m.data.novel = new BeAlikeNovelModel.DataBean.NovelBean();
            n.id = best.id;
            n.cid = best.categoryId;
            n.title = best.title;
            n.author_name = authorName(st, best);
            n.cover = cover(c.server, best);
            n.desc = best.desc;
            n.score = st.score(best.id);
            n.chapter_count = st.published(best.id).size();
            n.length = st.length(best.id);
            n.progress = best.end ? 1 : 0;
            n.sex = st.parentOf(best) == 2;
            n.tag_name = tagNames(st, best);
            n.free = 1;
        }
        return m;
    }

    private static Object click(Call c) {
        c.store.clicks.merge(c.str("event_id") + "/" + c.str("position"), 1, Integer::sum);
        return new EventClickModel();
    }

    /**
     * The shelf; sort 1 orders by last reading, otherwise by the time the book was added. A guest's
     * shelf is empty (the shelf reloads signed out after a logout).
     */
    private static Object shelf(Call c) {
        Store st = c.store;
        User u = c.userOrNull();
        List<Store.Shelf> mine = new ArrayList<>();
        for (Store.Shelf sh : st.shelves) {
            if (u != null && sh.userId == u.id && !st.books.get(sh.bookId).deleted) {
                mine.add(sh);
            }
        }
        boolean byRead = c.num("sort", 0) == 1;
        mine.sort((a, b) -> Long.compare(lastTouch(st, u, b, byRead), lastTouch(st, u, a, byRead)));
        BookShelfsModel m = new BookShelfsModel();
        m.data = new BookShelfsModel.DataBeanX();
        m.data.data = new ArrayList<>();
        for (Store.Shelf sh : page(mine, c.num("p", 1), 20)) {
            Book b = st.books.get(sh.bookId);
            List<Chapter> list = st.published(b.id);
            BookShelfsModel.DataBeanX.DataBean d = new BookShelfsModel.DataBeanX.DataBean();
            d.novel_id = String.valueOf(b.id);
            BookShelfsModel.DataBeanX.DataBean.NovelBean n = d.novel = new BookShelfsModel.DataBeanX.DataBean.NovelBean();
            n.title = b.title;
            n.cover = cover(c.server, b);
            n.author_name = authorName(st, b);
            n.chapter_count = list.size();
            n.is_end = b.end;
            n.type = b.type;
            n.is_hot = st.shelfCount(b.id, 0) > 1 ? 1 : 0;
            Store.Read r = readOf(st, u.id, b.id);
            n.read_order = r == null ? 0 : r.order;
            n.read_time = r == null ? 0 : Store.seconds(r.lastAt);
            n.is_show_update = r != null && b.updatedAt > r.lastAt ? 1 : 0;
            if (!list.isEmpty()) {
                d.newest_chapter = new com.brarelix.readbook.module.bookcontent.model.NovelBean.NewestChapterBean();
                d.newest_chapter.name = list.get(list.size() - 1).name;
                d.newest_chapter.published_at = Store.date(list.get(list.size() - 1).publishedAt);
            }
            m.data.data.add(d);
        }
        return m;
    }

    private static long lastTouch(Store st, User u, Store.Shelf sh, boolean byRead) {
        Store.Read r = byRead ? readOf(st, u.id, sh.bookId) : null;
        return r != null ? r.lastAt : sh.addedAt;
    }

    private static Object star(Call c) {
        User u = c.user();
        Book b = book(c, "novel_id");
        if (onShelf(c.store, u.id, b.id)) {
            throw new Fail(ErrorCodes.CODE_2001, "该图书已在书架中");
        }
        Store.Shelf sh = new Store.Shelf();
        sh.userId = u.id;
        sh.bookId = b.id;
        sh.addedAt = System.currentTimeMillis();
        c.store.shelves.add(sh);
        return new BookShelfStarModel();
    }

    /** Takes one book, or several (ids joined by commas), off the shelf. */
    private static Object unstar(Call c) {
        User u = c.user();
        List<Integer> ids = Store.ids(c.str("novel_id"));
        if (!c.store.shelves.removeIf(sh -> sh.userId == u.id && ids.contains(sh.bookId))) {
            throw new Fail(ErrorCodes.CODE_1006, "书架中没有这本书");
        }
        return new DelBookShelf();
    }

    private static Object readTime(Call c) {
        User u = c.user();
        Book b = book(c, "novel_id");
        int seconds = Math.max(0, c.num("read_time", 0));
        Store.Read r = readOf(c.store, u.id, b.id);
        if (r == null) {
            throw new Fail(ErrorCodes.CODE_1006, "没有阅读记录");
        }
        r.seconds += seconds;
        u.readSeconds.merge(Store.day(System.currentTimeMillis()), seconds, Integer::sum);
        return new ReportReadNovelTime();
    }

    private static Object readRecords(Call c) {
        Store st = c.store;
        User u = c.user();
        List<Store.Read> mine = new ArrayList<>();
        for (Store.Read r : st.reads) {
            if (r.userId == u.id && !st.books.get(r.bookId).deleted) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Long.compare(b.lastAt, a.lastAt));
        RecentReadNovelsListModel m = new RecentReadNovelsListModel();
        m.data = new RecentReadNovelsListModel.DataBean();
        m.data.total = mine.size();
        m.data.limit = 10;
        m.data.total_page = pages(mine.size(), 10);
        m.data.data = new ArrayList<>();
        for (Store.Read r : page(mine, c.num("page", 1), 10)) {
            RecentReadNovelsListModel.DataBean.DataBeanX d = new RecentReadNovelsListModel.DataBean.DataBeanX();
            d.id = st.reads.indexOf(r) + 1;
            d.user_id = u.id;
            d.novel_id = r.bookId;
            d.chapter_id = r.chapterId;
            d.read_time = r.seconds;
            d.add_time = Store.seconds(r.lastAt);
            d.novel = novel(c.server, st.books.get(r.bookId), u);
            d.content = st.chapters.get(r.chapterId).name;
            m.data.data.add(d);
        }
        return m;
    }

    /** Buys every paid chapter of the book not bought yet, if the gold covers them all. */
    private static Object buyBook(Call c) {
        Store st = c.store;
        User u = c.user();
        Book b = book(c, "novel_id");
        List<Chapter> toBuy = new ArrayList<>();
        int total = 0;
        for (Chapter ch : st.published(b.id)) {
            if (ch.price > 0 && !u.bought.contains(ch.id)) {
                toBuy.add(ch);
                total += ch.price;
            }
        }
        if (toBuy.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1010, "已经购买过了");
        }
        if (u.gold < total) {
            throw new Fail(4001, "糖豆不足，请充值");
        }
        for (Chapter ch : toBuy) {
            buy(st, u, ch);
        }
        return new BaseModel();
    }

    private static Object autoBuy(Call c) {
        User u = c.user();
        Book b = book(c, "novel_id");
        if (c.num("auto_buy_flag", 0) == 1) {
            u.autoBuy.add(b.id);
        } else {
            u.autoBuy.remove(b.id);
        }
        return new BaseModel();
    }

    /** Game chapters are paid on the web pay page, which stays unpaid: nothing is ever paid. */
    private static Object gameIsPaid(Call c) {
        c.user();
        UserIsPayModel m = new UserIsPayModel();
        m.data = new UserIsPayModel.DataBean();
        return m;
    }
}
