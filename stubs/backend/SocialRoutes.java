package backend;

import com.brarelix.readbook.model.AddReportModel;
import com.brarelix.readbook.model.FeedbackDetailModel;
import com.brarelix.readbook.module.bookcontent.model.BookSubUpdateCommentModel;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesModel;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesNovelDetailModel;
import com.brarelix.readbook.module.bookcontent.model.PublishNovelEvaluateModel;
import com.brarelix.readbook.module.circle.model.CommentItemData;
import com.brarelix.readbook.module.circle.model.CommentReplyData;
import com.brarelix.readbook.module.circle.model.DeleteTopicModel;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.brarelix.readbook.module.circle.model.DynamicSendModel;
import com.brarelix.readbook.module.circle.model.ForumTagDetailModel;
import com.brarelix.readbook.module.circle.model.ForumTagsModel;
import com.brarelix.readbook.module.circle.model.MessageRedDotModel;
import com.brarelix.readbook.module.circle.model.MessageTypeDataModel;
import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.brarelix.readbook.module.circle.model.PicsBean;
import com.brarelix.readbook.module.circle.model.SendCommentForTopicModel;
import com.brarelix.readbook.module.circle.model.SubUpdateCommentModel;
import com.brarelix.readbook.module.circle.model.TopicDetailCommentModel;
import com.brarelix.readbook.module.circle.model.TopicDetailModel;
import com.brarelix.readbook.module.circle.model.TopicLikeModel;
import com.brarelix.readbook.module.user.model.FeedbackModel;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.model.BaseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.Store.Book;
import backend.Store.Comment;
import backend.Store.Evaluation;
import backend.Store.Post;
import backend.Store.User;

/**
 * Part of the stand-in for the app's server (see BackendServer): book reviews and their replies,
 * reports, the circle (topics, comments, likes, tags), messages and their unread dots, feedback.
 */
final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/v1/novelEvaluates", SocialRoutes::evaluations);
        s.get("/api/v1/novelEvaluate/novel", SocialRoutes::evaluatedBook);
        s.post("/api/v1/novelEvaluate/publish", SocialRoutes::evaluate);
        s.get("/api/v1/novelEvaluateComments", SocialRoutes::evaluationReplies);
        s.post("/api/v1/novelEvaluate/publishComment", SocialRoutes::replyEvaluation);
        s.post("/api/v2/app/addReport", SocialRoutes::report);
        s.get("/api/v1/forumTags", SocialRoutes::forumTags);
        s.get("/api/v1/forumTag/detail", SocialRoutes::forumTag);
        s.get("/api/v1/forumPosts", SocialRoutes::posts);
        s.get("/api/v1/userForumPosts", SocialRoutes::userPosts);
        s.get("/api/v1/user/forumLikes", SocialRoutes::likedPosts);
        s.get("/api/v1/forumPost/detail", SocialRoutes::post);
        s.post("/api/v1/forumPost/publish", SocialRoutes::publish);
        s.post("/api/v1/forumPost/del", SocialRoutes::deletePost);
        s.post("/api/v1/forumPost/like", SocialRoutes::likePost);
        s.get("/api/v1/forumPostComments", SocialRoutes::comments);
        s.get("/api/v1/forumPostCommentReplys", SocialRoutes::commentReplies);
        s.post("/api/v1/forumPostComment/publish", SocialRoutes::comment);
        s.post("/api/v1/forumPostComment/like", SocialRoutes::likeComment);
        s.get("/api/v1/event/seePic", SocialRoutes::seePic);
        s.get("/api/v1/user/messages", SocialRoutes::messages);
        s.get("/api/v1/user/groupMessage", SocialRoutes::groupMessage);
        s.get("/api/v1/user/redDot", SocialRoutes::redDot);
        s.post("/api/v1/app/addFeedback", SocialRoutes::addFeedback);
        s.get("/api/v1/app/getFeedback", SocialRoutes::feedback);
    }

    /** Text that may be posted: not empty and free of refused words (code 9). */
    static String text(Call c, String key) {
        String text = c.str(key).trim();
        if (text.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1002, "内容不能为空");
        }
        if (c.store.shielded(text) != null) {
            throw new Fail(ErrorCodes.CODE_9, "包含系统敏感词语");
        }
        return text;
    }

    private static Store.Author authorOf(Store st, User u) {
        return u.authorId == 0 ? null : st.authors.get(u.authorId);
    }

    private static NovelEvaluatesModel.DataBean.CommentsBean reply(BackendServer s, Store.Reply r) {
        User u = s.store.users.get(r.userId);
        Store.Author a = authorOf(s.store, u);
        NovelEvaluatesModel.DataBean.CommentsBean b = new NovelEvaluatesModel.DataBean.CommentsBean();
        b.id = r.id;
        b.novel_evaluate_id = r.evaluationId;
        b.novel_id = r.bookId;
        b.user_id = u.id;
        b.user_type = a != null ? 2 : 1;
        b.content = r.content;
        b.add_time = Store.seconds(r.at);
        b.status = 1;
        b.nickname = u.nickname;
        b.head_pic_url = BookRoutes.avatar(s, u);
        b.user_is_author = a != null ? 1 : 0;
        b.user_author_is_sign = a != null ? a.isSign : 0;
        return b;
    }

    private static List<Store.Reply> repliesOf(Store st, int evaluationId) {
        List<Store.Reply> out = new ArrayList<>();
        for (Store.Reply r : st.replies.values()) {
            if (r.evaluationId == evaluationId) {
                out.add(r);
            }
        }
        return out;
    }

    /** The reviews of a book, newest first, each with its first three replies. */
    private static Object evaluations(Call c) {
        Store st = c.store;
        Book b = BookRoutes.book(c, "novel_id");
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : st.evaluations.values()) {
            if (e.bookId == b.id) {
                list.add(0, e);
            }
        }
        NovelEvaluatesModel m = new NovelEvaluatesModel();
        m.data = new ArrayList<>();
        for (Evaluation e : BookRoutes.page(list, c.num("p", 1), c.num("limit", 10))) {
            User u = st.users.get(e.userId);
            Store.Author a = authorOf(st, u);
            NovelEvaluatesModel.DataBean d = new NovelEvaluatesModel.DataBean();
            d.id = e.id;
            d.novel_id = e.bookId;
            d.user_id = u.id;
            d.content = e.content;
            d.score = e.score;
            d.add_time = Store.seconds(e.at);
            d.nickname = u.nickname;
            d.head_pic_url = BookRoutes.avatar(c.server, u);
            d.user_is_author = a != null ? 1 : 0;
            d.user_author_id = a != null ? a.id : 0;
            d.user_author_is_sign = a != null ? a.isSign : 0;
            d.tags = new ArrayList<>();
            for (int id : e.tags) {
                NovelEvaluatesModel.DataBean.TagsBean t = new NovelEvaluatesModel.DataBean.TagsBean();
                t.id = String.valueOf(id);
                t.name = st.tags.get(id).name;
                d.tags.add(t);
            }
            List<Store.Reply> replies = repliesOf(st, e.id);
            for (Store.Reply r : BookRoutes.page(replies, 1, 3)) {
                d.comments.add(reply(c.server, r));
            }
            d.is_more_reply = replies.size() > 3 ? 1 : 0;
            m.data.add(d);
        }
        return m;
    }

    private static Object evaluatedBook(Call c) {
        Store st = c.store;
        Book b = BookRoutes.book(c, "novel_id");
        User u = c.userOrNull();
        NovelEvaluatesNovelDetailModel m = new NovelEvaluatesNovelDetailModel();
        m.data = new NovelEvaluatesNovelDetailModel.DataBean();
        NovelEvaluatesNovelDetailModel.DataBean.NovelBean n = m.data.novel = new NovelEvaluatesNovelDetailModel.DataBean.NovelBean();
        n.id = b.id;
        n.cid = b.categoryId;
        n.title = b.title;
        n.sex = st.parentOf(b) == 2;
        n.cover = BookRoutes.cover(c.server, b);
        n.progress = b.end ? 1 : 0;
        n.length = st.length(b.id);
        n.chapter_count = st.published(b.id).size();
        n.tag_name = BookRoutes.tagNames(st, b);
        n.author_name = BookRoutes.authorName(st, b);
        int count = 0;
        for (Evaluation e : st.evaluations.values()) {
            count += e.bookId == b.id ? 1 : 0;
        }
        n.comment_num = String.valueOf(count);
        n.score = Float.parseFloat(st.score(b.id));
        n.uv = String.valueOf(st.readers(b.id));
        m.data.is_star = u != null && BookRoutes.onShelf(st, u.id, b.id) ? 1 : 0;
        return m;
    }

    /**
     * One review a reader and book: score 1 to 10 (the app sends twice the stars given), tags given
     * as ids joined by commas.
     */
    private static Object evaluate(Call c) {
        Store st = c.store;
        User u = c.user();
        Book b = BookRoutes.book(c, "novel_id");
        int score = c.num("score", 0);
        if (score < 1 || score > 10) {
            throw new Fail(ErrorCodes.CODE_1002, "请打分");
        }
        // The app takes a review with tags and no text, or text and no tags.
        String content = Store.ids(c.str("tags")).isEmpty() || !c.str("content").trim().isEmpty() ? text(c, "content") : "";
        for (Evaluation e : st.evaluations.values()) {
            if (e.userId == u.id && e.bookId == b.id) {
                throw new Fail(ErrorCodes.CODE_1010, "请勿重复提交");
            }
        }
        Evaluation e = new Evaluation();
        e.id = st.newId();
        e.bookId = b.id;
        e.userId = u.id;
        e.score = score;
        e.content = content;
        e.at = System.currentTimeMillis();
        for (int id : Store.ids(c.str("tags"))) {
            if (st.tags.containsKey(id)) {
                e.tags.add(id);
            }
        }
        st.evaluations.put(e.id, e);
        PublishNovelEvaluateModel m = new PublishNovelEvaluateModel();
        PublishNovelEvaluateModel.DataBean d = m.data = new PublishNovelEvaluateModel.DataBean();
        d.id = e.id;
        d.novel_id = b.id;
        d.user_id = u.id;
        d.content = content;
        d.score = score;
        d.add_time = Store.seconds(e.at);
        d.nickname = u.nickname;
        d.head_pic_url = BookRoutes.avatar(c.server, u);
        d.tags = new ArrayList<>();
        for (int id : e.tags) {
            PublishNovelEvaluateModel.DataBean.TagsBean t = new PublishNovelEvaluateModel.DataBean.TagsBean();
            t.id = String.valueOf(id);
            t.name = st.tags.get(id).name;
            d.tags.add(t);
        }
        return m;
    }

    private static Evaluation evaluation(Call c) {
        Evaluation e = c.store.evaluations.get(c.num("novel_evaluate_id", 0));
        if (e == null) {
            throw new Fail(ErrorCodes.CODE_1020, "点评不存在");
        }
        return e;
    }

    private static Object evaluationReplies(Call c) {
        Evaluation e = evaluation(c);
        List<Store.Reply> replies = repliesOf(c.store, e.id);
        int limit = c.num("limit", 10);
        BookSubUpdateCommentModel m = new BookSubUpdateCommentModel();
        m.data = new BookSubUpdateCommentModel.DataBean();
        m.data.total = replies.size();
        m.data.limit = limit;
        m.data.total_page = BookRoutes.pages(replies.size(), limit);
        m.data.data = new ArrayList<>();
        for (Store.Reply r : BookRoutes.page(replies, c.num("p", 1), limit)) {
            m.data.data.add(reply(c.server, r));
        }
        return m;
    }

    private static Object replyEvaluation(Call c) {
        Store st = c.store;
        User u = c.user();
        Evaluation e = evaluation(c);
        Store.Reply r = new Store.Reply();
        r.id = st.newId();
        r.evaluationId = e.id;
        r.bookId = e.bookId;
        r.userId = u.id;
        r.content = text(c, "content");
        r.at = System.currentTimeMillis();
        st.replies.put(r.id, r);
        st.message(e.userId, 1, u.id, r.content, String.valueOf(e.bookId), 3, e.id);
        return new BaseModel();
    }

    private static Object report(Call c) {
        Store st = c.store;
        User u = c.user();
        // The reason is the chosen type's text, which the app may send empty: the app itself
        // refuses a report with no type chosen.
        String reason = c.str("reason").trim();
        String target = c.str("target_id");
        if (target.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1002, "举报对象不存在");
        }
        for (Store.Report r : st.reports) {
            if (r.userId == u.id && r.type == c.num("target_type", 0) && r.targetId.equals(target)) {
                throw new Fail(ErrorCodes.CODE_1010, "已经举报过了");
            }
        }
        Store.Report r = new Store.Report();
        r.userId = u.id;
        r.type = c.num("target_type", 0);
        r.targetId = target;
        r.extId = c.str("target_ext_id");
        r.reason = reason;
        r.at = System.currentTimeMillis();
        st.reports.add(r);
        return new AddReportModel();
    }

    private static int postCount(Store st, int tagId) {
        int n = 0;
        for (Post p : st.posts.values()) {
            n += !p.deleted && p.tags.contains(tagId) ? 1 : 0;
        }
        return n;
    }

    /** The circles, busiest first. */
    private static Object forumTags(Call c) {
        Store st = c.store;
        List<Store.ForumTag> list = new ArrayList<>(st.forumTags.values());
        list.sort((a, b) -> postCount(st, b.id) - postCount(st, a.id));
        int limit = c.num("limit", 20);
        ForumTagsModel m = new ForumTagsModel();
        m.data = new ForumTagsModel.DataBeanX();
        m.data.total = list.size();
        m.data.limit = limit;
        m.data.total_page = BookRoutes.pages(list.size(), limit);
        m.data.data = new ArrayList<>();
        for (Store.ForumTag t : BookRoutes.page(list, c.num("p", 1), limit)) {
            ForumTagsModel.DataBeanX.DataBean d = new ForumTagsModel.DataBeanX.DataBean();
            d.id = String.valueOf(t.id);
            d.name = t.name;
            m.data.data.add(d);
        }
        return m;
    }

    private static Store.ForumTag forumTag(Call c, String key) {
        Store.ForumTag t = c.store.forumTags.get(c.num(key, 0));
        if (t == null) {
            throw new Fail(ErrorCodes.CODE_1006, "圈子不存在");
        }
        return t;
    }

    private static Object forumTag(Call c) {
        Store.ForumTag t = forumTag(c, "tag_id");
        Set<Integer> people = new HashSet<>();
        for (Post p : c.store.posts.values()) {
            if (!p.deleted && p.tags.contains(t.id)) {
                people.add(p.userId);
                people.addAll(p.likes);
            }
        }
        ForumTagDetailModel m = new ForumTagDetailModel();
        m.data = new ForumTagDetailModel.DataBean();
        m.data.name = t.name;
        m.data.introduction = t.intro;
        m.data.uv = people.size();
        m.data.cover = c.server.baseUrl + "/files/forum/" + t.id + ".png";
        return m;
    }

    private static int commentCount(Store st, int postId) {
        int n = 0;
        for (Comment cm : st.comments.values()) {
            n += cm.postId == postId ? 1 : 0;
        }
        return n;
    }

    private static DynamicListModel.DataBeanX.DataBean postBean(BackendServer s, Post p, User viewer) {
        Store st = s.store;
        User u = st.users.get(p.userId);
        Store.Author a = authorOf(st, u);
        DynamicListModel.DataBeanX.DataBean d = new DynamicListModel.DataBeanX.DataBean();
        d.id = String.valueOf(p.id);
        d.user_id = u.id;
        d.nickname = u.nickname;
        d.medal_url = medal(s, u);
        d.user_type = a != null ? 2 : 1;
        d.user_author_id = a != null ? a.id : 0;
        d.user_author_is_sign = a != null ? a.isSign : 0;
        d.add_time = Store.seconds(p.at);
        d.comment_num = commentCount(st, p.id);
        d.like_num = p.likes.size();
        d.is_like = viewer != null && p.likes.contains(viewer.id) ? 1 : 0;
        d.is_hot = p.likes.size() + d.comment_num >= 3 ? 1 : 0;
        d.head_pic_url = BookRoutes.avatar(s, u);
        d.content = p.content;
        d.novel_id = p.bookId;
        Book b = st.books.get(p.bookId);
        if (b != null) {
            d.novel = new DynamicListModel.DataBeanX.DataBean.NovelBean();
            d.novel.title = b.title;
            d.novel.desc = b.desc;
            d.novel.cover = BookRoutes.cover(s, b);
        }
        d.tags = new ArrayList<>();
        for (int id : p.tags) {
            DynamicListModel.DataBeanX.DataBean.TagsBean t = new DynamicListModel.DataBeanX.DataBean.TagsBean();
            t.id = String.valueOf(id);
            t.name = st.forumTags.get(id).name;
            d.tags.add(t);
        }
        d.pics = new ArrayList<>();
        for (String[] pic : p.pics) {
            PicsBean pb = new PicsBean();
            pb.path = s.url(pic[0]);
            pb.size = pic[1];
            d.pics.add(pb);
        }
        return d;
    }

    static String medal(BackendServer s, User u) {
        return u.medal == 0 ? "" : s.baseUrl + "/files/medal/" + u.medal + ".png";
    }

    private static DynamicListModel postList(Call c, List<Post> list, int sort) {
        Store st = c.store;
        if (sort == 2) {
            list.sort((a, b) -> (b.likes.size() + commentCount(st, b.id)) - (a.likes.size() + commentCount(st, a.id)));
        } else {
            list.sort((a, b) -> Long.compare(b.at, a.at));
        }
        User viewer = c.userOrNull();
        DynamicListModel m = new DynamicListModel();
        m.data = new DynamicListModel.DataBeanX();
        m.data.data = new ArrayList<>();
        for (Post p : BookRoutes.page(list, c.num("p", 1), 10)) {
            m.data.data.add(postBean(c.server, p, viewer));
        }
        return m;
    }

    /** The topics of a circle (tag_id) or of all; sort 2 puts the most liked and discussed first. */
    private static Object posts(Call c) {
        int tagId = c.num("tag_id", 0);
        List<Post> list = new ArrayList<>();
        for (Post p : c.store.posts.values()) {
            if (!p.deleted && (tagId == 0 || p.tags.contains(tagId))) {
                list.add(p);
            }
        }
        return postList(c, list, c.num("sort", 1));
    }

    /** A user's topics (user_id), or the signed-in user's own. */
    private static Object userPosts(Call c) {
        int userId = c.params.containsKey("user_id") ? c.num("user_id", 0) : c.user().id;
        List<Post> list = new ArrayList<>();
        for (Post p : c.store.posts.values()) {
            if (!p.deleted && p.userId == userId) {
                list.add(p);
            }
        }
        return postList(c, list, c.num("sort", 1));
    }

    private static Object likedPosts(Call c) {
        User u = c.user();
        List<Post> list = new ArrayList<>();
        for (Post p : c.store.posts.values()) {
            if (!p.deleted && p.likes.contains(u.id)) {
                list.add(p);
            }
        }
        return postList(c, list, 1);
    }

    private static Post post(Call c, String key) {
        Post p = c.store.posts.get(c.num(key, 0));
        if (p == null || p.deleted) {
            throw new Fail(ErrorCodes.CODE_1006, "帖子不存在");
        }
        return p;
    }

    private static Object post(Call c) {
        Post p = post(c, "id");
        p.views++;
        DynamicListModel.DataBeanX.DataBean d = postBean(c.server, p, c.userOrNull());
        TopicDetailModel m = new TopicDetailModel();
        m.data = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(d), TopicDetailModel.DataBean.class);
        m.data.status = 1;
        m.data.type = p.pics.isEmpty() ? 1 : 2;
        return m;
    }

    /** A topic: text and/or pictures (a JSON list of {path, size}), one or more circles, a book. */
    private static Object publish(Call c) {
        Store st = c.store;
        User u = c.user();
        Post p = new Post();
        String pics = c.str("pics");
        if (!pics.isEmpty()) {
            for (JsonElement e : (JsonArray) JsonParser.parseString(pics)) {
                p.pics.add(new String[]{e.getAsJsonObject().get("path").getAsString(),
                        e.getAsJsonObject().get("size").getAsString()});
            }
        }
        p.content = c.str("content").trim();
        if (p.content.isEmpty() && p.pics.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1002, "内容不能为空");
        }
        if (st.shielded(p.content) != null) {
            throw new Fail(ErrorCodes.CODE_9, "包含系统敏感词语");
        }
        for (int id : Store.ids(c.str("tags"))) {
            if (st.forumTags.containsKey(id)) {
                p.tags.add(id);
            }
        }
        if (p.tags.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1002, "请选择圈子");
        }
        p.id = st.newId();
        p.userId = u.id;
        p.bookId = st.books.containsKey(c.num("novel_id", 0)) ? c.num("novel_id", 0) : 0;
        p.at = System.currentTimeMillis();
        st.posts.put(p.id, p);
        DynamicListModel.DataBeanX.DataBean d = postBean(c.server, p, u);
        DynamicSendModel m = new DynamicSendModel();
        m.data = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(d), DynamicSendModel.DataBean.class);
        m.data.type = p.pics.isEmpty() ? 1 : 2;
        return m;
    }

    private static Object deletePost(Call c) {
        User u = c.user();
        Post p = post(c, "forum_post_id");
        if (p.userId != u.id) {
            throw new Fail(ErrorCodes.CODE_1002, "只能删除自己的帖子");
        }
        p.deleted = true;
        return new DeleteTopicModel();
    }

    /** Likes or, liked already, unlikes: status 1 liked, 2 unliked. */
    private static Object likePost(Call c) {
        User u = c.user();
        Post p = post(c, "forum_post_id");
        TopicLikeModel m = new TopicLikeModel();
        m.data = new TopicLikeModel.DataBean();
        if (p.likes.remove(u.id)) {
            m.data.status = 2;
        } else {
            p.likes.add(u.id);
            m.data.status = 1;
            c.store.message(p.userId, 2, u.id, p.content, String.valueOf(p.id), 2, 0);
        }
        return m;
    }

    private static CommentReplyData replyData(BackendServer s, Comment cm) {
        Store st = s.store;
        User u = st.users.get(cm.userId);
        CommentReplyData r = new CommentReplyData();
        r.id = cm.id;
        r.forum_post_id = cm.postId;
        r.parent_id = String.valueOf(cm.parentId);
        r.top_parent_id = cm.topId;
        r.user_id = u.id;
        r.nickname = u.nickname;
        r.user_type = u.authorId != 0 ? 2 : 1;
        r.head_pic_url = BookRoutes.avatar(s, u);
        r.content = cm.content;
        r.like_num = cm.likes.size();
        r.add_time = Store.seconds(cm.at);
        if (cm.replyUserId != 0) {
            r.reply_user_id = cm.replyUserId;
            r.reply_nickname = st.users.get(cm.replyUserId).nickname;
        }
        return r;
    }

    private static List<Comment> repliesTo(Store st, int topId) {
        List<Comment> out = new ArrayList<>();
        for (Comment cm : st.comments.values()) {
            if (cm.topId == topId && cm.id != topId) {
                out.add(cm);
            }
        }
        return out;
    }

    /** The top comments of a topic, oldest first, each with its first two replies. */
    private static Object comments(Call c) {
        Store st = c.store;
        Post p = post(c, "forum_post_id");
        User viewer = c.userOrNull();
        List<Comment> top = new ArrayList<>();
        for (Comment cm : st.comments.values()) {
            if (cm.postId == p.id && cm.parentId == 0) {
                top.add(cm);
            }
        }
        int limit = c.num("limit", 20);
        TopicDetailCommentModel m = new TopicDetailCommentModel();
        m.data = new TopicDetailCommentModel.DataBean();
        m.data.total = top.size();
        m.data.limit = limit;
        m.data.total_page = BookRoutes.pages(top.size(), limit);
        m.data.data = new ArrayList<>();
        for (Comment cm : BookRoutes.page(top, c.num("p", 1), limit)) {
            User u = st.users.get(cm.userId);
            Store.Author a = authorOf(st, u);
            CommentItemData d = new CommentItemData();
            d.id = cm.id;
            d.forum_post_id = p.id;
            d.user_id = u.id;
            d.nickname = u.nickname;
            d.medal_url = medal(c.server, u);
            d.user_type = a != null ? 2 : 1;
            d.user_author_id = a != null ? a.id : 0;
            d.user_author_is_sign = a != null ? a.isSign : 0;
            d.content = cm.content;
            d.status = 1;
            d.add_time = Store.seconds(cm.at);
            d.head_pic_url = BookRoutes.avatar(c.server, u);
            d.like_num = cm.likes.size();
            d.is_like = viewer != null && cm.likes.contains(viewer.id) ? 1 : 0;
            List<Comment> replies = repliesTo(st, cm.id);
            d.reply_num = replies.size();
            d.is_more_reply = replies.size() > 2 ? 1 : 0;
            d.reply = new ArrayList<>();
            for (Comment r : BookRoutes.page(replies, 1, 2)) {
                d.reply.add(replyData(c.server, r));
            }
            m.data.data.add(d);
        }
        return m;
    }

    private static Object commentReplies(Call c) {
        Comment top = c.store.comments.get(c.num("comment_id", 0));
        if (top == null) {
            throw new Fail(ErrorCodes.CODE_1009, "评论不存在");
        }
        List<Comment> replies = repliesTo(c.store, top.id);
        SubUpdateCommentModel m = new SubUpdateCommentModel();
        m.data = new SubUpdateCommentModel.DataBeanX();
        m.data.total = replies.size();
        m.data.limit = 10;
        m.data.total_page = BookRoutes.pages(replies.size(), 10);
        m.data.data = new ArrayList<>();
        for (Comment r : BookRoutes.page(replies, c.num("p", 1), 10)) {
            m.data.data.add(replyData(c.server, r));
        }
        return m;
    }

    /** A comment on a topic (parent_id 0) or a reply to a comment of it. */
    private static Object comment(Call c) {
        Store st = c.store;
        User u = c.user();
        Post p = post(c, "forum_post_id");
        Comment cm = new Comment();
        cm.content = text(c, "content");
        int parentId = c.num("parent_id", 0);
        Comment parent = st.comments.get(parentId);
        if (parentId != 0 && (parent == null || parent.postId != p.id)) {
            throw new Fail(ErrorCodes.CODE_1009, "评论不存在");
        }
        cm.id = st.newId();
        cm.postId = p.id;
        cm.userId = u.id;
        cm.at = System.currentTimeMillis();
        if (parent == null) {
            cm.topId = cm.id;
            st.message(p.userId, 1, u.id, cm.content, String.valueOf(p.id), 1, cm.id);
        } else {
            cm.parentId = parent.id;
            cm.topId = parent.topId;
            cm.replyUserId = parent.userId;
            st.message(parent.userId, 3, u.id, cm.content, String.valueOf(p.id), 1, cm.topId);
        }
        st.comments.put(cm.id, cm);
        SendCommentForTopicModel m = new SendCommentForTopicModel();
        SendCommentForTopicModel.DataBean d = m.data = new SendCommentForTopicModel.DataBean();
        d.id = cm.id;
        d.content = cm.content;
        d.forum_post_id = p.id;
        d.user_id = u.id;
        d.nickname = u.nickname;
        d.user_type = u.authorId != 0 ? 2 : 1;
        d.head_pic_url = BookRoutes.avatar(c.server, u);
        d.add_time = Store.seconds(cm.at);
        return m;
    }

    private static Object likeComment(Call c) {
        User u = c.user();
        Comment cm = c.store.comments.get(c.num("forum_post_comment_id", 0));
        if (cm == null) {
            throw new Fail(ErrorCodes.CODE_1009, "评论不存在");
        }
        if (cm.userId == u.id) {
            throw new Fail(ErrorCodes.CODE_1012, "不能给自己点赞");
        }
        TopicLikeModel m = new TopicLikeModel();
        m.data = new TopicLikeModel.DataBean();
        if (cm.likes.remove(u.id)) {
            m.data.status = 2;
        } else {
            cm.likes.add(u.id);
            m.data.status = 1;
            c.store.message(cm.userId, 2, u.id, cm.content, String.valueOf(cm.postId), 1, cm.topId);
        }
        return m;
    }

    private static Object seePic(Call c) {
        post(c, "forum_post_id").views++;
        return new BaseModel();
    }

    private static long lastRead(Store st, User u, int type) {
        Long at = st.lastReadMessages.get(u.id + "/" + type);
        return at == null ? 0 : at;
    }

    private static List<Store.Message> messagesOf(Store st, User u, int type) {
        List<Store.Message> out = new ArrayList<>();
        for (Store.Message msg : st.messages) {
            if (msg.userId == u.id && msg.type == type) {
                out.add(0, msg);
            }
        }
        return out;
    }

    private static int unread(Store st, User u, int type) {
        int n = 0;
        for (Store.Message msg : messagesOf(st, u, type)) {
            n += msg.at > lastRead(st, u, type) ? 1 : 0;
        }
        return n;
    }

    /** A page of one kind of message (1 comments, 2 likes, 3 replies, 4 system); reading clears its dot. */
    private static Object messages(Call c) {
        Store st = c.store;
        User u = c.user();
        int type = c.num("message_type", 1);
        List<Store.Message> list = messagesOf(st, u, type);
        MessageTypeListModel m = new MessageTypeListModel();
        m.data = new MessageTypeListModel.DataBeanX();
        m.data.last_read_time = lastRead(st, u, type) / 1000;
        m.data.limit = 10;
        m.data.total = list.size();
        m.data.total_page = BookRoutes.pages(list.size(), 10);
        m.data.data = new ArrayList<>();
        for (Store.Message msg : BookRoutes.page(list, c.num("p", 1), 10)) {
            User sender = st.users.get(msg.senderId);
            MessageTypeListModel.DataBeanX.DataBean d = new MessageTypeListModel.DataBeanX.DataBean();
            d.add_time = Store.seconds(msg.at);
            d.content = msg.content;
            d.source_id = msg.sourceId;
            d.source_type = msg.sourceType;
            d.source_ext_id = msg.sourceExtId;
            if (sender != null) {
                d.sender_user_id = sender.id;
                d.sender_nickname = sender.nickname;
                d.sender_head_pic_url = BookRoutes.avatar(c.server, sender);
                d.sender_user_type = sender.authorId != 0 ? 2 : 1;
            } else {
                d.sender_nickname = "系统消息";
            }
            m.data.data.add(d);
        }
        st.lastReadMessages.put(u.id + "/" + type, System.currentTimeMillis());
        return m;
    }

    /** The latest message of each kind with its unread count. */
    private static Object groupMessage(Call c) {
        Store st = c.store;
        User u = c.user();
        MessageTypeDataModel m = new MessageTypeDataModel();
        m.data = new MessageTypeDataModel.DataBean();
        for (int type = 1; type <= 4; type++) {
            List<Store.Message> list = messagesOf(st, u, type);
            if (list.isEmpty()) {
                continue;
            }
            Store.Message last = list.get(0);
            User sender = st.users.get(last.senderId);
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.addProperty("message_type", type);
            o.addProperty("sender_nickname", sender == null ? "系统消息" : sender.nickname);
            o.addProperty("content", last.content);
            o.addProperty("add_time", Store.seconds(last.at));
            o.addProperty("message_count", unread(st, u, type));
            if (type == 1) {
                m.data.commentTypeBean = BackendServer.GSON.fromJson(o, MessageTypeDataModel.DataBean.CommentTypeBean.class);
            } else if (type == 2) {
                m.data.likeTypeBean = BackendServer.GSON.fromJson(o, MessageTypeDataModel.DataBean.LikeTypeBean.class);
            } else if (type == 3) {
                m.data.replyTypeBean = BackendServer.GSON.fromJson(o, MessageTypeDataModel.DataBean.ReplyTypeBean.class);
            } else {
                m.data.systemTypeBean = BackendServer.GSON.fromJson(o, MessageTypeDataModel.DataBean.SystemTypeBean.class);
            }
        }
        return m;
    }

    /**
     * The dots: unread messages, interactive reading not yet opened, unread author notices, and
     * a task to claim since the task center was last opened (task_center_click_time, seconds).
     * A guest has none (the app asks at every start).
     */
    private static Object redDot(Call c) {
        Store st = c.store;
        User u = c.userOrNull();
        MessageRedDotModel m = new MessageRedDotModel();
        m.data = new MessageRedDotModel.DataBean();
        if (u == null) {
            return m;
        }
        for (int type = 1; type <= 4; type++) {
            m.data.message_num += unread(st, u, type);
        }
        m.data.interact_novel = u.interact ? 0 : 1;
        if (u.authorId != 0) {
            for (Store.Notice n : st.notices.values()) {
                m.data.author_notice += u.readNotices.contains(n.id) ? 0 : 1;
            }
        }
        long clicked = c.num("task_center_click_time", 0) * 1000L;
        boolean seenToday = Store.day(clicked).equals(Store.day(System.currentTimeMillis()));
        for (Store.Task t : st.tasks.values()) {
            if (!seenToday && AccountRoutes.taskStatus(st, u, t) == 2) {
                m.data.task_center = 1;
            }
        }
        return m;
    }

    /** Keeps the feedback and answers with a system message whose source (type 5) is its id. */
    private static Object addFeedback(Call c) {
        Store st = c.store;
        User u = c.user();
        Store.Feedback f = new Store.Feedback();
        f.content = c.str("content").trim();
        if (f.content.isEmpty()) {
            throw new Fail(ErrorCodes.CODE_1002, "请填写反馈内容");
        }
        f.id = st.newId();
        f.userId = u.id;
        f.title = c.str("title");
        f.contact = c.str("contact_information");
        f.images = c.str("images");
        f.at = System.currentTimeMillis();
        st.feedbacks.put(f.id, f);
        st.message(u.id, 4, 0, "已收到你的反馈：" + f.content, String.valueOf(f.id), 5, 0);
        return new FeedbackModel();
    }

    private static Object feedback(Call c) {
        User u = c.user();
        Store.Feedback f = c.store.feedbacks.get(c.num("id", 0));
        if (f == null || f.userId != u.id) {
            throw new Fail(ErrorCodes.CODE_1006, "反馈不存在");
        }
        FeedbackDetailModel m = new FeedbackDetailModel();
        m.data = new FeedbackDetailModel.DataBean();
        m.data.feedback = new FeedbackDetailModel.DataBean.FeedbackBean();
        m.data.feedback.id = f.id;
        m.data.feedback.content = f.content;
        m.data.feedback.return_content = f.reply;
        m.data.feedback.return_time = f.reply == null ? null : Store.date(f.replyAt);
        return m;
    }
}
