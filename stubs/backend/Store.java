package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Part of the stand-in for the app's server (see BackendServer): the in-memory data, seeded from
 * readbook-data.txt and changed by the calls. The routes hold it under its own lock.
 */
final class Store {
    static final long DAY = 24L * 3600 * 1000;

    static final class Category { int id, parentId; String name; }
    static final class TagGroup { int id, categoryId; String name; final List<Tag> tags = new ArrayList<>(); }
    static final class Tag { int id, groupId; String name; }
    static final class User {
        int id, gold, tickets, medal, authorId;
        String phone, prefix, nickname, avatar;
        boolean interact;
        final Set<Integer> medals = new HashSet<>();
        final Set<Integer> autoBuy = new HashSet<>();
        final Set<Integer> bought = new HashSet<>();
        final Map<String, Integer> readSeconds = new HashMap<>();
        final Set<Integer> readNotices = new HashSet<>();
        final Set<String> signDays = new TreeSet<>();
        final Map<Integer, String> claimed = new HashMap<>();
    }
    static final class Author { int id, userId, isSign; String name, fullName, phone, password; }
    static final class Book {
        int id, categoryId, authorId, type = 1, signApplied, welfareApplied, solicit, tickets;
        String title, mainCharacter, desc, cover;
        boolean end, deleted;
        List<Integer> tags = new ArrayList<>();
        long createdAt, updatedAt;
    }
    static final class Chapter {
        int id, bookId, volumeId, order, price, type = 1;
        boolean draft;
        int scheduled;
        String name, content, digression = "", question;
        List<String> options = new ArrayList<>();
        final Map<Integer, Integer> votes = new HashMap<>();
        long createdAt, updatedAt, publishedAt;
    }
    static final class Volume { int id, bookId, order; String name; long createdAt; }
    static final class Shelf { int userId, bookId; long addedAt; }
    static final class Read { int userId, bookId, chapterId, order, seconds; long firstAt, lastAt; }
    static final class View { int userId, bookId; long at; }
    static final class GoldLog { int userId, amount, source; String remark; long at; }
    static final class Order { int userId, gold; String sn; long at; }
    static final class Gift { int id, price; String name; }
    static final class GiftLog { int userId, bookId, giftId, num, gold; long at; }
    static final class Purchase { int userId, chapterId, bookId, gold; long at; }
    static final class Evaluation { int id, bookId, userId, score; String content; List<Integer> tags = new ArrayList<>(); long at; }
    static final class Reply { int id, evaluationId, bookId, userId; String content; long at; }
    static final class Report { int userId, type; String targetId, extId, reason; long at; }
    static final class Packet { int id, userId, bookId, type, total, num, restNum, restAmount; boolean returned; long at; }
    static final class Grab { int packetId, userId, amount; long at; }
    static final class ForumTag { int id; String name, intro; }
    static final class Post {
        int id, userId, bookId, views;
        boolean deleted;
        String content;
        List<Integer> tags = new ArrayList<>();
        List<String[]> pics = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>();
        long at;
    }
    static final class Comment {
        int id, postId, parentId, topId, userId, replyUserId;
        String content;
        final Set<Integer> likes = new HashSet<>();
        long at;
    }
    static final class Banner { int id, position, redirect; boolean circle; String link, name; }
    static final class Message { int userId, type, senderId, sourceType, sourceExtId; String content, sourceId; long at; }
    static final class Feedback { int id, userId; String title, content, contact, images, reply; long at, replyAt; }
    static final class Task { int id, reward; String kind, goal, name; }
    static final class Medal { int id, price; String name; }
    static final class Block { int id, style; String name, order; }
    static final class Notice { int id; String title, content; long at; }
    static final class Code { String code; long expires; }
    static final class Session { int userId; long expires; }

    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, TagGroup> tagGroups = new LinkedHashMap<>();
    final Map<Integer, Tag> tags = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Author> authors = new LinkedHashMap<>();
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, Volume> volumes = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new LinkedHashMap<>();
    final List<Shelf> shelves = new ArrayList<>();
    final List<Read> reads = new ArrayList<>();
    final List<View> views = new ArrayList<>();
    final List<GoldLog> goldLogs = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    final List<GiftLog> giftLogs = new ArrayList<>();
    final List<Purchase> purchases = new ArrayList<>();
    final Map<Integer, Evaluation> evaluations = new LinkedHashMap<>();
    final Map<Integer, Reply> replies = new LinkedHashMap<>();
    final List<Report> reports = new ArrayList<>();
    final Map<Integer, Packet> packets = new LinkedHashMap<>();
    final List<Grab> grabs = new ArrayList<>();
    final Map<Integer, ForumTag> forumTags = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Long> lastReadMessages = new HashMap<>();
    final Map<Integer, Feedback> feedbacks = new LinkedHashMap<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, Medal> medals = new LinkedHashMap<>();
    final Map<Integer, Block> blocks = new LinkedHashMap<>();
    final Map<Integer, Block> ranks = new LinkedHashMap<>();
    final Map<Integer, Notice> notices = new LinkedHashMap<>();
    final List<String> words = new ArrayList<>();
    final List<String> prefixes = new ArrayList<>();
    final Map<String, Integer> searches = new HashMap<>();
    final Map<String, Integer> clicks = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Integer> authorTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Drafts to publish at their publishedAt. */
    final Set<Integer> scheduled = new HashSet<>();
    String version, versionLog;
    int mustUpdate;
    private int nextId = 1000;

    int newId() {
        return nextId++;
    }

    /** Reads the seed file, a resource beside this class. */
    /** Puts back the data file's data: each field takes the value of a fresh load. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void reset() {
        Store seed = load();
        try {
            for (Field field : Store.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object fresh = field.get(seed);
                Object mine = field.get(this);
                if (mine instanceof Map) {
                    ((Map) mine).clear();
                    ((Map) mine).putAll((Map) fresh);
                } else if (mine instanceof Collection) {
                    ((Collection) mine).clear();
                    ((Collection) mine).addAll((Collection) fresh);
                } else {
                    field.set(this, fresh);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Store load() {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("readbook-data.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int colon = line.indexOf(':');
                String[] f = line.substring(colon + 1).split("\\|");
                for (int i = 0; i < f.length; i++) {
                    f[i] = f[i].trim().replace("\\n", "\n");
                }
                s.seed(line.substring(0, colon).trim(), f);
            }
        } catch (IOException | ParseException e) {
            throw new IllegalStateException("readbook-data.txt", e);
        }
        return s;
    }

    private void seed(String kind, String[] f) throws ParseException {
        switch (kind) {
            case "version":
                version = f[0];
                versionLog = f[1];
                mustUpdate = num(f[2]);
                break;
            case "prefix":
                prefixes.add(f[0]);
                break;
            case "category": {
                Category c = new Category();
                c.id = num(f[0]);
                c.parentId = num(f[1]);
                c.name = f[2];
                categories.put(c.id, c);
                break;
            }
            case "taggroup": {
                TagGroup g = new TagGroup();
                g.id = num(f[0]);
                g.categoryId = num(f[1]);
                g.name = f[2];
                tagGroups.put(g.id, g);
                break;
            }
            case "tag": {
                Tag t = new Tag();
                t.id = num(f[0]);
                t.groupId = num(f[1]);
                t.name = f[2];
                tags.put(t.id, t);
                tagGroups.get(t.groupId).tags.add(t);
                break;
            }
            case "user": {
                User u = new User();
                u.id = num(f[0]);
                u.phone = f[1];
                u.prefix = f[2];
                u.nickname = f[3];
                users.put(u.id, u);
                break;
            }
            case "author": {
                Author a = new Author();
                a.id = num(f[0]);
                a.userId = num(f[1]);
                a.name = f[2];
                a.fullName = f[3];
                a.isSign = num(f[4]);
                a.phone = users.get(a.userId).phone;
                authors.put(a.id, a);
                users.get(a.userId).authorId = a.id;
                break;
            }
            case "book": {
                Book b = new Book();
                b.id = num(f[0]);
                b.categoryId = num(f[1]);
                b.authorId = num(f[2]);
                b.title = f[3];
                b.mainCharacter = f[4];
                b.tags = ids(f[5]);
                b.end = "1".equals(f[6]);
                b.createdAt = b.updatedAt = time(f[7]);
                b.desc = f[8];
                books.put(b.id, b);
                Volume v = new Volume();
                v.id = b.id;
                v.bookId = b.id;
                v.order = 1;
                v.name = "正文";
                v.createdAt = b.createdAt;
                volumes.put(v.id, v);
                break;
            }
            case "chapter": {
                Chapter c = new Chapter();
                c.id = chapters.size() + 1;
                c.bookId = num(f[0]);
                c.volumeId = c.bookId;
                c.price = num(f[1]);
                c.type = num(f[2]);
                c.createdAt = c.updatedAt = c.publishedAt = time(f[3]);
                c.name = f[4];
                c.content = f[5];
                c.order = published(c.bookId).size() + 1;
                chapters.put(c.id, c);
                Book b = books.get(c.bookId);
                b.updatedAt = Math.max(b.updatedAt, c.publishedAt);
                if (c.type == 2) {
                    b.type = 2;
                }
                break;
            }
            case "question": {
                Chapter c = published(num(f[0])).get(num(f[1]) - 1);
                c.question = f[2];
                c.options = new ArrayList<>(Arrays.asList(f).subList(3, f.length));
                break;
            }
            case "evaluation": {
                Evaluation e = new Evaluation();
                e.id = evaluations.size() + 1;
                e.bookId = num(f[0]);
                e.userId = num(f[1]);
                e.score = num(f[2]);
                e.tags = ids(f[3]);
                e.content = f[4];
                e.at = books.get(e.bookId).updatedAt;
                evaluations.put(e.id, e);
                break;
            }
            case "gift": {
                Gift g = new Gift();
                g.id = num(f[0]);
                g.name = f[1];
                g.price = num(f[2]);
                gifts.put(g.id, g);
                break;
            }
            case "medal": {
                Medal m = new Medal();
                m.id = num(f[0]);
                m.name = f[1];
                m.price = num(f[2]);
                medals.put(m.id, m);
                break;
            }
            case "recmd":
            case "rank": {
                Block b = new Block();
                b.id = num(f[0]);
                b.name = f[1];
                if (kind.equals("recmd")) {
                    b.style = num(f[2]);
                    b.order = f[3];
                    blocks.put(b.id, b);
                } else {
                    b.order = f[2];
                    ranks.put(b.id, b);
                }
                break;
            }
            case "banner": {
                Banner b = new Banner();
                b.id = num(f[0]);
                b.circle = f[1].startsWith("c");
                b.position = num(f[1].replace("c", ""));
                b.redirect = num(f[2]);
                b.link = f[3];
                b.name = f[4];
                banners.add(b);
                break;
            }
            case "forumtag": {
                ForumTag t = new ForumTag();
                t.id = num(f[0]);
                t.name = f[1];
                t.intro = f[2];
                forumTags.put(t.id, t);
                break;
            }
            case "post": {
                Post p = new Post();
                p.id = posts.size() + 1;
                p.userId = num(f[0]);
                p.tags = ids(f[1]);
                p.bookId = num(f[2]);
                p.content = f[3];
                p.at = System.currentTimeMillis() - (10 - p.id) * 3600 * 1000L;
                posts.put(p.id, p);
                break;
            }
            case "task": {
                Task t = new Task();
                t.id = num(f[0]);
                t.kind = f[1];
                t.goal = f[2];
                t.reward = num(f[3]);
                t.name = f[4];
                tasks.put(t.id, t);
                break;
            }
            case "notice": {
                Notice n = new Notice();
                n.id = notices.size() + 1;
                n.title = f[0];
                n.content = f[1];
                n.at = System.currentTimeMillis();
                notices.put(n.id, n);
                break;
            }
            case "word":
                words.add(f[0]);
                break;
            default:
                throw new ParseException("unknown record " + kind, 0);
        }
    }

    static int num(String s) {
        return Integer.parseInt(s.trim());
    }

    static List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(num(p));
                }
            }
        }
        return out;
    }

    static long time(String s) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime();
    }

    static String date(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at));
    }

    static String day(long at) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(at));
    }

    static int seconds(long at) {
        return (int) (at / 1000);
    }

    /** The book's published chapters, in reading order (scheduled drafts that are due first join). */
    List<Chapter> published(int bookId) {
        boolean due = false;
        for (Integer id : new ArrayList<>(scheduled)) {
            Chapter c = chapters.get(id);
            if (c != null && c.bookId == bookId && c.publishedAt <= System.currentTimeMillis()) {
                scheduled.remove(id);
                c.draft = false;
                c.scheduled = 0;
                Book b = books.get(bookId);
                b.updatedAt = Math.max(b.updatedAt, c.publishedAt);
                due = true;
            }
        }
        if (due) {
            renumber(bookId);
        }
        List<Chapter> out = new ArrayList<>();
        for (Chapter c : chapters.values()) {
            if (c.bookId == bookId && !c.draft) {
                out.add(c);
            }
        }
        out.sort((a, b) -> a.order - b.order);
        return out;
    }

    List<Chapter> drafts(int bookId) {
        List<Chapter> out = new ArrayList<>();
        for (Chapter c : chapters.values()) {
            if (c.bookId == bookId && c.draft) {
                out.add(c);
            }
        }
        return out;
    }

    /** Renumbers the published chapters after one was added or removed. */
    void renumber(int bookId) {
        List<Chapter> list = published(bookId);
        list.sort((a, b) -> Long.compare(a.publishedAt, b.publishedAt) != 0
                ? Long.compare(a.publishedAt, b.publishedAt) : a.id - b.id);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).order = i + 1;
        }
    }

    List<Book> liveBooks() {
        List<Book> out = new ArrayList<>();
        for (Book b : books.values()) {
            if (!b.deleted) {
                out.add(b);
            }
        }
        return out;
    }

    int length(int bookId) {
        int n = 0;
        for (Chapter c : published(bookId)) {
            n += c.content.length();
        }
        return n;
    }

    /** The book's channel: its category's parent, or the category itself when that is a channel. */
    int parentOf(Book b) {
        Category c = categories.get(b.categoryId);
        return c == null ? 0 : c.parentId == 0 ? c.id : c.parentId;
    }

    int shelfCount(int bookId, long since) {
        int n = 0;
        for (Shelf s : shelves) {
            if (s.bookId == bookId && s.addedAt >= since) {
                n++;
            }
        }
        return n;
    }

    int viewCount(int bookId, long since) {
        int n = 0;
        for (View v : views) {
            if (v.bookId == bookId && v.at >= since) {
                n++;
            }
        }
        return n;
    }

    int readers(int bookId) {
        Set<Integer> seen = new HashSet<>();
        for (View v : views) {
            if (v.bookId == bookId) {
                seen.add(v.userId);
            }
        }
        return seen.size();
    }

    /** Characters published since the given time: the measure of the update rank. */
    int updated(int bookId, long since) {
        int n = 0;
        for (Chapter c : published(bookId)) {
            if (c.publishedAt >= since) {
                n += c.content.length();
            }
        }
        return n;
    }

    /** The mean review score, one decimal, "0.0" with no reviews. */
    String score(int bookId) {
        int sum = 0;
        int n = 0;
        for (Evaluation e : evaluations.values()) {
            if (e.bookId == bookId) {
                sum += e.score;
                n++;
            }
        }
        return String.format(java.util.Locale.ROOT, "%.1f", n == 0 ? 0 : (double) sum / n);
    }

    /** Sorts books by one of the orders the seed file names (hot, star, new, updated, score, finished). */
    List<Book> sorted(List<Book> list, String order) {
        List<Book> out = new ArrayList<>(list);
        switch (order == null ? "" : order) {
            case "new":
                out.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
                break;
            case "updated":
            case "updated_at":
                out.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
                break;
            case "star":
            case "hot_num":
                out.sort((a, b) -> shelfCount(b.id, 0) - shelfCount(a.id, 0));
                break;
            case "score":
                out.sort((a, b) -> score(b.id).compareTo(score(a.id)));
                break;
            case "finished":
                out.removeIf(b -> !b.end);
                out.sort((a, b) -> viewCount(b.id, 0) - viewCount(a.id, 0));
                break;
            default:
                out.sort((a, b) -> viewCount(b.id, 0) - viewCount(a.id, 0));
                break;
        }
        return out;
    }

    /** A user's gold changes by amount; every change is a line of the billing record. */
    void gold(User u, int amount, int source, String remark) {
        u.gold += amount;
        GoldLog g = new GoldLog();
        g.userId = u.id;
        g.amount = amount;
        g.source = source;
        g.remark = remark;
        g.at = System.currentTimeMillis();
        goldLogs.add(g);
    }

    void message(int userId, int type, int senderId, String content, String sourceId, int sourceType, int extId) {
        if (userId == senderId) {
            return;
        }
        Message m = new Message();
        m.userId = userId;
        m.type = type;
        m.senderId = senderId;
        m.content = content;
        m.sourceId = sourceId;
        m.sourceType = sourceType;
        m.sourceExtId = extId;
        m.at = System.currentTimeMillis();
        messages.add(m);
    }

    /** The first refused word in the text, or null. */
    String shielded(String text) {
        if (text != null) {
            for (String w : words) {
                if (text.contains(w)) {
                    return w;
                }
            }
        }
        return null;
    }
}
