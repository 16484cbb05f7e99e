package backend;

import com.brarelix.readbook.module.bookcontent.model.AuthorChapterListModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorMoneyModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNoticeModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNoticesModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelDetailModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelListModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorWithNovelAndContentModel;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.brarelix.readbook.module.bookcontent.model.ChapterBean;
import com.brarelix.readbook.module.bookcontent.model.ChapterDraftListModel;
import com.brarelix.readbook.module.bookcontent.model.CheckAuthorNameModel;
import com.brarelix.readbook.module.bookcontent.model.CheckNovelTitleModel;
import com.brarelix.readbook.module.bookcontent.model.CheckShieldingWordModel;
import com.brarelix.readbook.module.bookcontent.model.CheckSignModel;
import com.brarelix.readbook.module.bookcontent.model.CreateChapterModel;
import com.brarelix.readbook.module.bookcontent.model.CreateNovelWithContentModel;
import com.brarelix.readbook.module.bookcontent.model.ModifyChapterDraftModel;
import com.brarelix.readbook.module.bookcontent.model.ModifyChapterModel;
import com.brarelix.readbook.module.bookcontent.model.NovelBean;
import com.brarelix.readbook.module.bookcontent.model.OrderIndexModel;
import com.brarelix.readbook.module.bookcontent.model.UpdateNovelModel;
import com.brarelix.readbook.module.bookcontent.model.UploadCoverImageModel;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.model.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.Store.Author;
import backend.Store.Book;
import backend.Store.Chapter;
import backend.Store.User;

/**
 * Part of the stand-in for the app's server (see BackendServer): the authors' back end (novels,
 * chapters, drafts, covers, the title, pen-name and refused-word checks, notices, signing) and
 * their income, counted from the gold readers spent on their books: half of it, 100 gold a yuan.
 */
final class WriterRoutes {
    private static final String ADMIN = "/contentAdmin/api/admin";

    private WriterRoutes() {
    }

    static void register(BackendServer s) {
        s.get(ADMIN + "/author/novels", WriterRoutes::novels);
        s.get(ADMIN + "/author/novel", WriterRoutes::novel);
        s.put(ADMIN + "/author/novel", WriterRoutes::updateNovel);
        s.delete(ADMIN + "/author/novel", WriterRoutes::deleteNovel);
        s.post(ADMIN + "/author/createNovelWithContent", WriterRoutes::createNovel);
        s.post(ADMIN + "/images", WriterRoutes::cover);
        s.get(ADMIN + "/author/checkAuthorName", WriterRoutes::checkName);
        s.get(ADMIN + "/author/checkNovelTitle", WriterRoutes::checkTitle);
        s.get(ADMIN + "/author/checkShieldingWord", WriterRoutes::checkWords);
        s.get(ADMIN + "/author/notices", WriterRoutes::notices);
        s.get(ADMIN + "/author/notice", WriterRoutes::notice);
        s.get(ADMIN + "/author/order/index", WriterRoutes::orders);
        s.get(ADMIN + "/author/novel/chapters", WriterRoutes::chapters);
        s.post(ADMIN + "/author/novel/chapter", WriterRoutes::createChapter);
        s.put(ADMIN + "/author/novel/chapter", WriterRoutes::modifyChapter);
        s.delete(ADMIN + "/author/novel/chapter", WriterRoutes::deleteChapter);
        s.get(ADMIN + "/author/novel/chapterDrafts", WriterRoutes::drafts);
        s.put(ADMIN + "/author/novel/chapterDraft", WriterRoutes::modifyDraft);
        s.delete(ADMIN + "/author/novel/chapterDraft", WriterRoutes::deleteDraft);
        s.get(ADMIN + "/author/novel/checkSign", WriterRoutes::checkSign);
        s.post(ADMIN + "/author/novel/applySign", WriterRoutes::applySign);
        s.post(ADMIN + "/author/novel/applyWelfare", WriterRoutes::applyWelfare);
        s.post("/api/v1/app/author/createAuthorWithNovelAndContent", WriterRoutes::createAuthor);
        s.post("/api/v1/app/author/bindAuthor", WriterRoutes::bindAuthor);
        s.get("/api/v1/app/author/moneyNew", WriterRoutes::money);
    }

    static String authorToken(Store st, int authorId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.authorTokens.put(token, authorId);
        return token;
    }

    private static Book ownBook(Call c, Author a, String key) {
        Book b = BookRoutes.book(c, key);
        if (b.authorId != a.id) {
            throw new Fail(ErrorCodes.CODE_1002, "不是你的作品");
        }
        return b;
    }

    private static String format(long at) {
        return at == 0 ? null : Store.date(at);
    }

    private static boolean sold(Store st, int bookId, int chapterId) {
        for (Store.Purchase p : st.purchases) {
            if (p.bookId == bookId && (chapterId == 0 || p.chapterId == chapterId)) {
                return true;
            }
        }
        return false;
    }

    static NovelBean novelBean(BackendServer s, Book b) {
        Store st = s.store;
        Author a = st.authors.get(b.authorId);
        NovelBean n = new NovelBean();
        n.id = b.id;
        n.title = b.title;
        n.desc = b.desc;
        n.short_desc = b.desc;
        n.main_character = b.mainCharacter;
        n.cover = BookRoutes.cover(s, b);
        n.category_id = b.categoryId;
        n.category_id_arr = new ArrayList<>();
        n.category_id_arr.add(b.categoryId);
        n.author = new NovelBean.AuthorBean();
        n.author.id = a.id;
        n.author.name = a.name;
        n.author.full_name = a.fullName;
        n.author.phone = a.phone;
        n.author.is_sign = a.isSign;
        n.status = b.end ? 2 : 1;
        n.audit_status = 1;
        n.free = 1;
        List<Chapter> list = st.published(b.id);
        for (Chapter ch : list) {
            n.free = ch.price > 0 ? 0 : n.free;
        }
        n.created_at = Store.date(b.createdAt);
        n.updated_at = Store.date(b.updatedAt);
        n.shielding_flag = st.shielded(b.title + b.desc) == null ? 0 : 1;
        n.can_delete = sold(st, b.id, 0) ? 0 : 1;
        n.solicit_flag = b.solicit;
        n.type = b.type;
        n.length = st.length(b.id);
        n.progress = b.end ? 1 : 0;
        n.sign_status = b.signApplied;
        n.is_sign = a.isSign;
        if (!list.isEmpty()) {
            n.newest_chapter = new NovelBean.NewestChapterBean();
            n.newest_chapter.name = list.get(list.size() - 1).name;
            n.newest_chapter.published_at = Store.date(list.get(list.size() - 1).publishedAt);
        }
        Store.Category cat = st.categories.get(b.categoryId);
        n.categories = new ArrayList<>();
        NovelBean.CategoriesBean cb = new NovelBean.CategoriesBean();
        cb.id = String.valueOf(cat.id);
        cb.parent_id = cat.parentId;
        cb.name = cat.name;
        cb.is_show = 1;
        cb.pivot = new NovelBean.CategoriesBean.PivotBean();
        cb.pivot.novel_id = b.id;
        cb.pivot.category_id = cat.id;
        n.categories.add(cb);
        // The novel's own tags, each as an entry (id, name) as the writing screens read them.
        n.tags = new ArrayList<>();
        for (CategoryTagBean group : BookRoutes.categoryTags(st, 0)) {
            for (CategoryTagBean.ChildrenBean t : group.children) {
                if (b.tags.contains(t.id)) {
                    CategoryTagBean tag = new CategoryTagBean();
                    tag.id = t.id;
                    tag.parent_id = group.id;
                    tag.category_id = t.category_id;
                    tag.name = t.name;
                    n.tags.add(tag);
                }
            }
        }
        return n;
    }

    private static ChapterBean chapterBean(Store st, Chapter ch) {
        ChapterBean c = new ChapterBean();
        c.novel_id = ch.bookId;
        c.id = ch.id;
        c.volume_id = ch.volumeId;
        c.name = ch.name;
        c.content = ch.content;
        c.free = ch.price == 0 ? 1 : 0;
        c.length = ch.content.length();
        c.created_at = Store.date(ch.createdAt);
        c.updated_at = Store.date(ch.updatedAt);
        c.order = ch.order;
        c.published_at = format(ch.publishedAt);
        c.status = ch.draft ? 0 : 1;
        c.digression = ch.digression;
        c.question = ch.question;
        c.chapter_type = ch.type;
        c.options = new ArrayList<>(ch.options);
        c.audit_status = st.shielded(ch.content) == null ? 1 : 0;
        return c;
    }

    /**
     * The author's novels, with the categories and tags a novel may be given; a signed-in user
     * with no author account yet has none (the Mine tab then opens the screen to start one).
     */
    private static Object novels(Call c) {
        Store st = c.store;
        Author a = c.authorization == null && c.user() != null ? null : c.author();
        List<Book> mine = new ArrayList<>();
        for (Book b : st.liveBooks()) {
            if (a != null && b.authorId == a.id) {
                mine.add(0, b);
            }
        }
        AuthorNovelListModel m = new AuthorNovelListModel();
        AuthorNovelListModel.DataBean d = m.data = new AuthorNovelListModel.DataBean();
        d.novels = new AuthorNovelListModel.DataBean.NovelsBean();
        d.novels.path = c.server.baseUrl + c.path;
        d.novels.total = mine.size();
        d.novels.data = new ArrayList<>();
        for (Book b : BookRoutes.page(mine, c.num("page", 1), 10)) {
            d.novels.data.add(novelBean(c.server, b));
        }
        d.solicit_url = c.server.baseUrl + "/solicit";
        d.categories = new ArrayList<>();
        for (Store.Category parent : st.categories.values()) {
            if (parent.parentId != 0) {
                continue;
            }
            AuthorNovelListModel.DataBean.CategoriesBean p = new AuthorNovelListModel.DataBean.CategoriesBean();
            p.id = p.value = parent.id;
            p.name = p.label = parent.name;
            p.is_show = 1;
            p.children = new ArrayList<>();
            for (Store.Category child : st.categories.values()) {
                if (child.parentId == parent.id) {
                    AuthorNovelListModel.DataBean.CategoriesBean.ChildrenBean ch = new AuthorNovelListModel.DataBean.CategoriesBean.ChildrenBean();
                    ch.id = ch.value = child.id;
                    ch.parent_id = parent.id;
                    ch.name = ch.label = child.name;
                    ch.is_show = 1;
                    p.children.add(ch);
                }
            }
            d.categories.add(p);
        }
        d.tags = new ArrayList<>();
        for (CategoryTagBean g : BookRoutes.categoryTags(st, 0)) {
            d.tags.add(BackendServer.GSON.fromJson(BackendServer.GSON.toJson(g), AuthorNovelListModel.DataBean.TagsBean.class));
        }
        return m;
    }

    private static Object novel(Call c) {
        Book b = ownBook(c, c.author(), "id");
        AuthorNovelDetailModel m = new AuthorNovelDetailModel();
        m.data = new AuthorNovelDetailModel.DataBean();
        m.data.novel = novelBean(c.server, b);
        m.data.default_volume_id = b.id;
        return m;
    }

    private static void checkTitleFree(Store st, String title, Book self) {
        if (title.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1002, "作品名不能为空");
        }
        if (st.shielded(title) != null) {
            throw new Fail(ErrorCodes.CODE_9, "包含系统敏感词语");
        }
        for (Book o : st.liveBooks()) {
            if (o != self && o.title.equals(title)) {
                throw new Fail(ErrorCodes.CODE_1002, "作品名已被使用");
            }
        }
    }

    private static int category(Call c) {
        List<String> ids = c.list("category_id_arr");
        Store.Category cat = ids.isEmpty() ? null : c.store.categories.get(Store.num(ids.get(0)));
        // The writing screens offer the channels (the parent categories) as a work's type.
        if (cat == null) {
            throw new Fail(ErrorCodes.CODE_1002, "请选择分类");
        }
        return cat.id;
    }

    private static List<Integer> tags(Call c) {
        List<Integer> out = new ArrayList<>();
        for (String id : c.list("tag_ids")) {
            if (c.store.tags.containsKey(Store.num(id))) {
                out.add(Store.num(id));
            }
        }
        return out;
    }

    private static Object updateNovel(Call c) {
        Store st = c.store;
        Book b = ownBook(c, c.author(), "id");
        String title = c.str("title").trim();
        checkTitleFree(st, title, b);
        String desc = c.str("desc").trim();
        if (st.shielded(desc) != null) {
            throw new Fail(ErrorCodes.CODE_9, "包含系统敏感词语");
        }
        b.title = title;
        b.desc = desc;
        b.categoryId = category(c);
        b.tags = tags(c);
        if (!c.str("cover").isEmpty()) {
            b.cover = c.str("cover");
        }
        b.updatedAt = System.currentTimeMillis();
        return new UpdateNovelModel();
    }

    private static Object deleteNovel(Call c) {
        Book b = ownBook(c, c.author(), "id");
        if (sold(c.store, b.id, 0)) {
            throw new Fail(ErrorCodes.CODE_1002, "已有读者订阅，不能删除");
        }
        b.deleted = true;
        return new BaseModel();
    }

    /** A paid chapter costs 5 gold for each thousand characters begun. */
    static int price(String content) {
        return (content.length() + 999) / 1000 * 5;
    }

    /**
     * Writes a chapter from the call's fields (name, content, digression, free, chapter_type with
     * question and options); drafts stay out of the book until published.
     */
    private static Chapter chapter(Call c, Chapter ch, Book b) {
        Store st = c.store;
        String name = c.str("name").trim();
        String content = c.str("content").trim();
        if (name.isEmpty() || content.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1002, "章节名和正文不能为空");
        }
        if (st.shielded(name + content + c.str("digression") + c.str("question")) != null) {
            throw new Fail(ErrorCodes.CODE_9, "包含系统敏感词语");
        }
        for (Chapter o : st.chapters.values()) {
            if (o != ch && o.bookId == b.id && o.name.equals(name)) {
                throw new Fail(ErrorCodes.CODE_437_ALT, "当前章节已经创建");
            }
        }
        ch.bookId = b.id;
        ch.volumeId = b.id;
        ch.name = name;
        ch.content = content;
        ch.digression = c.str("digression");
        if (c.params.containsKey("free")) {
            ch.price = c.num("free", 1) == 1 ? 0 : price(content);
        }
        if (c.params.containsKey("chapter_type")) {
            ch.type = c.num("chapter_type", 1);
            ch.question = ch.type == 2 ? c.str("question") : null;
            ch.options = ch.type == 2 ? c.list("options") : new ArrayList<>();
            if (ch.type == 2 && (ch.question.isEmpty() || ch.options.size() < 2)) {
                throw new Fail(ErrorCodes.CODE_1002, "请填写问题和至少两个选项");
            }
        }
        ch.updatedAt = System.currentTimeMillis();
        return ch;
    }

    private static Chapter newChapter(Call c, Book b, boolean draft) {
        Chapter ch = new Chapter();
        chapter(c, ch, b);
        ch.id = c.store.newId();
        ch.createdAt = ch.updatedAt;
        ch.draft = draft;
        c.store.chapters.put(ch.id, ch);
        if (!draft) {
            publish(c.store, ch, System.currentTimeMillis());
        }
        return ch;
    }

    private static void publish(Store st, Chapter ch, long at) {
        ch.draft = false;
        ch.scheduled = 0;
        ch.publishedAt = at;
        Book b = st.books.get(ch.bookId);
        b.updatedAt = Math.max(b.updatedAt, at);
        if (ch.type == 2) {
            b.type = 2;
        }
        st.renumber(b.id);
    }

    /** A novel with its first chapter (name, content...), for an author already signed in. */
    private static Object createNovel(Call c) {
        createBook(c, c.author());
        return new CreateNovelWithContentModel();
    }

    private static Book createBook(Call c, Author a) {
        Store st = c.store;
        String title = c.str("title").trim();
        checkTitleFree(st, title, null);
        Book b = new Book();
        b.title = title;
        b.categoryId = category(c);
        b.tags = tags(c);
        b.id = st.newId();
        b.authorId = a.id;
        b.desc = "";
        b.mainCharacter = "";
        b.solicit = c.num("solicit_flag", 0);
        b.type = c.num("type", 1);
        b.createdAt = b.updatedAt = System.currentTimeMillis();
        Chapter ch = new Chapter();
        chapter(c, ch, b);
        st.books.put(b.id, b);
        Store.Volume v = new Store.Volume();
        v.id = v.bookId = b.id;
        v.order = 1;
        v.name = "正文";
        v.createdAt = b.createdAt;
        st.volumes.put(v.id, v);
        ch.id = st.newId();
        ch.createdAt = ch.updatedAt;
        ch.draft = c.num("is_draft", 0) == 1;
        st.chapters.put(ch.id, ch);
        if (!ch.draft) {
            publish(st, ch, ch.createdAt);
        }
        return b;
    }

    private static Object cover(Call c) {
        c.author();
        byte[] image = c.files.get("image");
        if (image == null || !AccountRoutes.isImage(image)) {
            throw new Fail(ErrorCodes.CODE_1002, "请上传图片");
        }
        UploadCoverImageModel m = new UploadCoverImageModel();
        m.data = new UploadCoverImageModel.DataBean();
        m.data.path = c.server.url(c.server.keep(c.fileNames.get("image"), image));
        return m;
    }

    private static Object checkName(Call c) {
        String name = c.str("author_name").trim();
        CheckAuthorNameModel m = new CheckAuthorNameModel();
        m.data = new CheckAuthorNameModel.DataBean();
        for (Author a : c.store.authors.values()) {
            m.data.registered |= a.name.equals(name);
        }
        return m;
    }

    private static Object checkTitle(Call c) {
        String title = c.str("title").trim();
        CheckNovelTitleModel m = new CheckNovelTitleModel();
        m.data = new CheckNovelTitleModel.DataBean();
        for (Book b : c.store.liveBooks()) {
            m.data.used |= b.title.equals(title);
        }
        return m;
    }

    private static Object checkWords(Call c) {
        CheckShieldingWordModel m = new CheckShieldingWordModel();
        m.data = new CheckShieldingWordModel.DataBean();
        m.data.shielding = c.store.shielded(c.str("content")) == null ? 0 : 1;
        return m;
    }

    private static Object notices(Call c) {
        Author a = c.author();
        User u = c.store.users.get(a.userId);
        List<Store.Notice> list = new ArrayList<>(c.store.notices.values());
        java.util.Collections.reverse(list);
        AuthorNoticesModel m = new AuthorNoticesModel();
        m.data = new AuthorNoticesModel.DataBean();
        m.data.notices = new AuthorNoticesModel.DataBean.NoticesBean();
        m.data.notices.total = list.size();
        m.data.notices.path = c.server.baseUrl + c.path;
        m.data.notices.data = new ArrayList<>();
        for (Store.Notice n : BookRoutes.page(list, c.num("page", 1), 10)) {
            AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean d = new AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean();
            d.id = String.valueOf(n.id);
            d.title = n.title;
            d.is_read = u.readNotices.contains(n.id);
            d.created_at = Store.date(n.at);
            m.data.notices.data.add(d);
        }
        return m;
    }

    private static Object notice(Call c) {
        Author a = c.author();
        Store.Notice n = c.store.notices.get(c.num("id", 0));
        if (n == null) {
            throw new Fail(ErrorCodes.CODE_1006, "公告不存在");
        }
        c.store.users.get(a.userId).readNotices.add(n.id);
        AuthorNoticeModel m = new AuthorNoticeModel();
        m.data = new AuthorNoticeModel.DataBean();
        AuthorNoticeModel.DataBean.NoticeBean d = m.data.notice = new AuthorNoticeModel.DataBean.NoticeBean();
        d.id = n.id;
        d.title = n.title;
        d.content = n.content;
        d.is_show = 1;
        d.created_at = d.updated_at = Store.date(n.at);
        return m;
    }

    /** Gold spent on the author's books (chapters, or with gifts set, gifts) in [from, to). */
    private static int earned(Store st, Author a, long from, long to, boolean gifts, int bookId) {
        int gold = 0;
        if (gifts) {
            for (Store.GiftLog g : st.giftLogs) {
                Book b = st.books.get(g.bookId);
                if (b.authorId == a.id && (bookId == 0 || b.id == bookId) && g.at >= from && g.at < to) {
                    gold += g.gold;
                }
            }
        } else {
            for (Store.Purchase p : st.purchases) {
                Book b = st.books.get(p.bookId);
                if (b.authorId == a.id && (bookId == 0 || b.id == bookId) && p.at >= from && p.at < to) {
                    gold += p.gold;
                }
            }
        }
        return gold;
    }

    private static String yuan(int gold) {
        return String.format(Locale.ROOT, "%.2f", gold / 200.0);
    }

    private static long dayStart(long at) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The income of each book each day in daterange (yyyy-MM-dd), newest first, with totals. */
    private static Object orders(Call c) {
        Store st = c.store;
        Author a = c.author();
        long now = System.currentTimeMillis();
        long today = dayStart(now);
        long from;
        long to;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            from = f.parse(c.str("daterange[0]")).getTime();
            to = f.parse(c.str("daterange[1]")).getTime() + Store.DAY;
        } catch (ParseException e) {
            throw new Fail(ErrorCodes.CODE_1002, "日期格式不对");
        }
        List<OrderIndexModel.DataBean.OrdersBean.OrderBean> rows = new ArrayList<>();
        for (long day = dayStart(Math.min(to, now + Store.DAY) - 1); day >= from; day = dayStart(day - 1)) {
            for (Book b : st.books.values()) {
                if (b.authorId != a.id) {
                    continue;
                }
                Set<Integer> readers = new HashSet<>();
                int views = 0;
                for (Store.View v : st.views) {
                    if (v.bookId == b.id && v.at >= day && v.at < day + Store.DAY) {
                        readers.add(v.userId);
                        views++;
                    }
                }
                // One row for the chapters bought (1, with the reads) and one for the gifts (5).
                for (int type : new int[]{1, 5}) {
                    int paid = earned(st, a, day, day + Store.DAY, type == 5, b.id);
                    if (paid == 0 && (views == 0 || type == 5)) {
                        continue;
                    }
                    OrderIndexModel.DataBean.OrdersBean.OrderBean o = new OrderIndexModel.DataBean.OrdersBean.OrderBean();
                    o.id = rows.size() + 1;
                    o.novel_id = b.id;
                    o.title = b.title;
                    o.type = type;
                    o.paid_point = paid;
                    o.free_point = views;
                    o.uv_point = readers.size();
                    o.money = yuan(paid);
                    o.start_at = Store.day(day);
                    o.end_at = Store.day(day + Store.DAY - 1);
                    o.created_at = o.updated_at = Store.date(day);
                    rows.add(o);
                }
            }
        }
        int page = Math.max(1, c.num("page", 1));
        OrderIndexModel m = new OrderIndexModel();
        OrderIndexModel.DataBean d = m.data = new OrderIndexModel.DataBean();
        d.count_data = new OrderIndexModel.DataBean.CountDataBean();
        d.count_data.yesterday = yuan(earned(st, a, today - Store.DAY, today, false, 0) + earned(st, a, today - Store.DAY, today, true, 0));
        d.count_data.week = yuan(earned(st, a, today - 7 * Store.DAY, now + 1, false, 0) + earned(st, a, today - 7 * Store.DAY, now + 1, true, 0));
        d.count_data.month = yuan(earned(st, a, today - 30 * Store.DAY, now + 1, false, 0) + earned(st, a, today - 30 * Store.DAY, now + 1, true, 0));
        d.orders = new OrderIndexModel.DataBean.OrdersBean();
        d.orders.path = c.server.baseUrl + c.path;
        d.orders.last_page = BookRoutes.pages(rows.size(), 10);
        d.orders.from = Math.min(rows.size(), (page - 1) * 10 + 1);
        d.orders.to = Math.min(rows.size(), page * 10);
        d.orders.data = BookRoutes.page(rows, page, 10);
        return m;
    }

    /** The author's income in the month given as yyyy-MM: subscriptions and rewards. */
    private static Object money(Call c) {
        Store st = c.store;
        Author a = c.author();
        long from;
        try {
            from = new SimpleDateFormat("yyyy-MM").parse(c.str("date")).getTime();
        } catch (ParseException e) {
            throw new Fail(ErrorCodes.CODE_1002, "日期格式不对");
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(from);
        end.add(Calendar.MONTH, 1);
        int subscribe = earned(st, a, from, end.getTimeInMillis(), false, 0);
        int reward = earned(st, a, from, end.getTimeInMillis(), true, 0);
        AuthorMoneyModel m = new AuthorMoneyModel();
        m.data = new AuthorMoneyModel.DataBean();
        AuthorMoneyModel.DataBean.ListBean l = m.data.list = new AuthorMoneyModel.DataBean.ListBean();
        l.subscribe = yuan(subscribe);
        l.reward = yuan(reward);
        l.full_attend = l.recommend = l.sign_in = l.on_shelves = l.three_side = l.other = l.copyright = l.full_sign_in = yuan(0);
        l.total = yuan(subscribe + reward);
        AuthorMoneyModel.DataBean.CountDataBean count = m.data.countData = new AuthorMoneyModel.DataBean.CountDataBean();
        count.sign = l.total;
        count.copyright = count.other = yuan(0);
        count.count = l.total;
        return m;
    }

    /** A page of the book's chapters; sequence "desc" lists the newest first. */
    private static Object chapters(Call c) {
        Store st = c.store;
        Book b = ownBook(c, c.author(), "novel_id");
        List<Chapter> list = st.published(b.id);
        if ("desc".equals(c.str("sequence"))) {
            java.util.Collections.reverse(list);
        }
        int page = Math.max(1, c.num("page", 1));
        AuthorChapterListModel m = new AuthorChapterListModel();
        m.data = new AuthorChapterListModel.DataBean();
        m.data.novel = novelBean(c.server, b);
        AuthorChapterListModel.DataBean.ChaptersBean cs = m.data.chapters = new AuthorChapterListModel.DataBean.ChaptersBean();
        cs.total = list.size();
        cs.path = c.server.baseUrl + c.path;
        cs.from = Math.min(list.size(), (page - 1) * 20 + 1);
        cs.to = Math.min(list.size(), page * 20);
        cs.data = new ArrayList<>();
        for (Chapter ch : BookRoutes.page(list, page, 20)) {
            cs.data.add(chapterBean(st, ch));
        }
        return m;
    }

    /** A new chapter: published at once, or kept as a draft with is_draft 1. */
    private static Object createChapter(Call c) {
        Book b = ownBook(c, c.author(), "novel_id");
        newChapter(c, b, c.num("is_draft", 0) == 1);
        return new CreateChapterModel();
    }

    private static Chapter ownChapter(Call c, Author a, boolean draft) {
        Chapter ch = c.store.chapters.get(c.num("id", 0));
        if (ch == null || ch.draft != draft || c.store.books.get(ch.bookId).authorId != a.id) {
            throw new Fail(ErrorCodes.CODE_1006, "章节不存在");
        }
        return ch;
    }

    private static Object modifyChapter(Call c) {
        Chapter ch = ownChapter(c, c.author(), false);
        chapter(c, ch, c.store.books.get(ch.bookId));
        return new ModifyChapterModel();
    }

    private static Object deleteChapter(Call c) {
        Chapter ch = ownChapter(c, c.author(), false);
        if (sold(c.store, ch.bookId, ch.id)) {
            throw new Fail(ErrorCodes.CODE_1002, "已有读者订阅，不能删除");
        }
        c.store.chapters.remove(ch.id);
        c.store.renumber(ch.bookId);
        return new BaseModel();
    }

    private static Object drafts(Call c) {
        Store st = c.store;
        Book b = ownBook(c, c.author(), "novel_id");
        List<Chapter> list = st.drafts(b.id);
        if ("desc".equals(c.str("sequence"))) {
            java.util.Collections.reverse(list);
        }
        ChapterDraftListModel m = new ChapterDraftListModel();
        m.data = new ChapterDraftListModel.DataBean();
        m.data.novel = novelBean(c.server, b);
        ChapterDraftListModel.DataBean.ChapterDraftsBean ds = m.data.chapterDrafts = new ChapterDraftListModel.DataBean.ChapterDraftsBean();
        ds.total = list.size();
        ds.from = list.isEmpty() ? 0 : 1;
        ds.to = list.size();
        ds.path = c.server.baseUrl + c.path;
        ds.data = new ArrayList<>();
        for (Chapter ch : list) {
            ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean d = BackendServer.GSON.fromJson(
                    BackendServer.GSON.toJson(chapterBean(st, ch)), ChapterDraftListModel.DataBean.ChapterDraftsBean.ChapterDraftBean.class);
            d.scheduled = ch.scheduled;
            ds.data.add(d);
        }
        return m;
    }

    /**
     * Saves a draft; published 1 publishes it now, or with scheduled 1 at published_at
     * (yyyy-MM-dd HH:mm[:ss]), when the book is next read.
     */
    private static Object modifyDraft(Call c) {
        Store st = c.store;
        Chapter ch = ownChapter(c, c.author(), true);
        chapter(c, ch, st.books.get(ch.bookId));
        ch.scheduled = c.num("scheduled", 0);
        if (ch.scheduled == 1) {
            String at = c.str("published_at");
            try {
                ch.publishedAt = new SimpleDateFormat(at.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(at).getTime();
            } catch (ParseException e) {
                throw new Fail(ErrorCodes.CODE_1002, "定时发布时间不对");
            }
        }
        if (c.num("published", 0) == 1) {
            if (ch.scheduled == 1 && ch.publishedAt > System.currentTimeMillis()) {
                st.scheduled.add(ch.id);
            } else {
                publish(st, ch, System.currentTimeMillis());
            }
        }
        return new ModifyChapterDraftModel();
    }

    private static Object deleteDraft(Call c) {
        Chapter ch = ownChapter(c, c.author(), true);
        c.store.chapters.remove(ch.id);
        c.store.scheduled.remove(ch.id);
        return new BaseModel();
    }

    /** A book may apply to be signed once it has three chapters out. */
    private static boolean canSign(Store st, Book b) {
        return b.signApplied == 0 && st.published(b.id).size() >= 3;
    }

    private static Book signBook(Call c, Author a) {
        return ownBook(c, a, c.params.containsKey("novel_id") ? "novel_id" : "id");
    }

    private static Object checkSign(Call c) {
        Book b = ownBook(c, c.author(), "id");
        CheckSignModel m = new CheckSignModel();
        m.data = new CheckSignModel.DataBean();
        m.data.is_sign = b.signApplied;
        m.data.can_sign = canSign(c.store, b) ? 1 : 0;
        return m;
    }

    private static Object applySign(Call c) {
        Book b = signBook(c, c.author());
        if (!canSign(c.store, b)) {
            throw new Fail(ErrorCodes.CODE_1002, b.signApplied != 0 ? "已经申请过签约" : "发布三章后才能申请签约");
        }
        b.signApplied = 1;
        return new BaseModel();
    }

    private static Object applyWelfare(Call c) {
        Author a = c.author();
        Book b = signBook(c, a);
        if (a.isSign == 0) {
            throw new Fail(ErrorCodes.CODE_1002, "签约作者才能申请福利");
        }
        if (b.welfareApplied != 0) {
            throw new Fail(ErrorCodes.CODE_1010, "已经申请过福利");
        }
        b.welfareApplied = 1;
        return new BaseModel();
    }

    /** Makes the signed-in user an author (pen name author_name) with a first novel. */
    private static Object createAuthor(Call c) {
        Store st = c.store;
        User u = c.user();
        if (u.authorId != 0) {
            throw new Fail(ErrorCodes.CODE_435_ALT, "作者已存在");
        }
        String name = c.str("author_name").trim();
        if (name.isEmpty() || st.shielded(name) != null) {
            throw new Fail(ErrorCodes.CODE_1002, "笔名不能使用");
        }
        for (Author o : st.authors.values()) {
            if (o.name.equals(name)) {
                throw new Fail(ErrorCodes.CODE_1101, "笔名已被使用");
            }
        }
        Author a = new Author();
        a.id = st.newId();
        a.userId = u.id;
        a.name = name;
        a.fullName = name;
        a.phone = c.params.containsKey("phone") ? c.str("phone") : u.phone;
        a.password = c.str("password");
        st.authors.put(a.id, a);
        try {
            createBook(c, a);
        } catch (Fail f) {
            st.authors.remove(a.id);
            throw f;
        }
        u.authorId = a.id;
        AuthorWithNovelAndContentModel m = new AuthorWithNovelAndContentModel();
        m.data = new AuthorWithNovelAndContentModel.DataBean();
        m.data.author_token = authorToken(st, a.id);
        m.data.author_name = a.name;
        return m;
    }

    /**
     * Links the author account registered with the user's phone, and signs it in. A user with no
     * author account gets an empty token, and the app goes on to create one.
     */
    private static Object bindAuthor(Call c) {
        Store st = c.store;
        User u = c.user();
        Author found = st.authors.get(u.authorId);
        for (Author a : st.authors.values()) {
            if (found == null && a.phone != null && a.phone.equals(u.phone)) {
                found = a;
            }
        }
        AuthorWithNovelAndContentModel m = new AuthorWithNovelAndContentModel();
        m.data = new AuthorWithNovelAndContentModel.DataBean();
        if (found == null) {
            m.data.author_token = "";
            m.data.author_name = "";
            return m;
        }
        u.authorId = found.id;
        found.userId = u.id;
        m.data.author_token = authorToken(st, found.id);
        m.data.author_name = found.name;
        return m;
    }
}
