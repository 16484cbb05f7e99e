package backend;

import com.brarelix.readbook.model.OpenInteractNovelModel;
import com.brarelix.readbook.model.VersionModel;
import com.brarelix.readbook.module.bookcontent.model.TaskModel;
import com.brarelix.readbook.module.user.model.BindResultModel;
import com.brarelix.readbook.module.user.model.LoginData;
import com.brarelix.readbook.module.user.model.LoginResModel;
import com.brarelix.readbook.module.user.model.LogoutModel;
import com.brarelix.readbook.module.user.model.MobileCodeModel;
import com.brarelix.readbook.module.user.model.MobilePrefixListModel;
import com.brarelix.readbook.module.user.model.TaskFinishModel;
import com.brarelix.readbook.module.user.model.TaskStatusModel;
import com.brarelix.readbook.module.user.model.UpdateUserModel;
import com.brarelix.readbook.module.user.model.UploadImageSucessModel;
import com.brarelix.readbook.module.user.model.UseMedalModel;
import com.brarelix.readbook.module.user.model.UserModel;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.model.BaseModel;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.Store.Task;
import backend.Store.User;

/**
 * Part of the stand-in for the app's server (see BackendServer): sign-in by phone and code
 * (WeChat, QQ, Weibo and one-key sign-in are refused as not available here), sessions, the
 * profile, medals, uploads, tasks and the day sign-in, and the version check.
 */
final class AccountRoutes {
    static final long SESSION = 30 * Store.DAY;
    static final long CODE_LIFE = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/v2/versionCheck/*", AccountRoutes::version);
        s.get("/api/v1/center/getMobilePrefixList", AccountRoutes::prefixes);
        s.post("/api/v1/center/mobileCode", AccountRoutes::sendCode);
        s.post("/api/v1/center/mobileLogin", AccountRoutes::login);
        s.post("/api/v1/center/bindMobile", AccountRoutes::bind);
        s.post("/api/v1/center/logout", AccountRoutes::logout);
        BackendServer.Route refused = c -> {
            throw new Fail(ErrorCodes.CODE_10103, "该登录方式暂不可用，请使用手机号登录");
        };
        s.post("/api/v1/center/mobileFlashLogin", refused);
        s.post("/api/v1/center/qqLogin", refused);
        s.post("/api/v1/center/wxLogin", refused);
        s.post("/api/v1/center/weiboLogin", refused);
        s.get("/oauth2.0/me", refused);
        s.get("/sns/oauth2/access_token", refused);
        s.get("/api/v1/user/personal", AccountRoutes::personal);
        s.post("/api/v1/user/update", AccountRoutes::update);
        s.post("/api/v1/user/openInteractNovel", AccountRoutes::openInteract);
        s.get("/api/v1/user/medals", c -> new BaseModel());
        s.post("/api/v1/user/medal/buy", AccountRoutes::buyMedal);
        s.post("/api/v1/user/medal/use", AccountRoutes::useMedal);
        s.post("/api/v1/user/medal/cancel", AccountRoutes::cancelMedal);
        s.post("/api/v1/upload/image", AccountRoutes::upload);
        s.post("/api/v1/forumPost/image", AccountRoutes::upload);
        s.get("/api/v2/app/tasks", AccountRoutes::tasks);
        s.get("/api/v1/app/task/status", AccountRoutes::taskStatus);
        s.post("/api/v1/app/task/finish", AccountRoutes::finishTask);
    }

    /** The newest version, offered when newer than the app's (the path's second part). */
    private static Object version(Call c) throws IOException {
        Store st = c.store;
        String[] parts = c.path.split("/");
        String client = parts.length > 5 ? parts[5] : "";
        VersionModel m = new VersionModel();
        VersionModel.DataBean d = m.data = new VersionModel.DataBean();
        d.host = c.server.baseUrl;
        d.first_page = "index";
        d.app_version = st.version;
        d.has_latest_version = newer(st.version, client) ? 1 : 0;
        d.must_update = d.has_latest_version == 1 ? st.mustUpdate : 0;
        d.internal_setup = 1;
        d.update_log = st.versionLog;
        d.download_url = c.server.baseUrl + "/files/readbook-" + st.version + ".apk";
        d.file_size = c.server.apk().length;
        return m;
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Store.num(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Store.num(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static Object prefixes(Call c) {
        MobilePrefixListModel m = new MobilePrefixListModel();
        m.data = new ArrayList<>();
        for (String p : c.store.prefixes) {
            MobilePrefixListModel.DataBean d = new MobilePrefixListModel.DataBean();
            d.mobile_prefix = p;
            m.data.add(d);
        }
        return m;
    }

    private static String phone(Call c) {
        String phone = c.str("mobile").trim();
        if (!phone.matches("\\d{5,15}")) {
            throw new Fail(ErrorCodes.CODE_2012, "手机号码格式不对");
        }
        return phone;
    }

    private static String prefix(Call c) {
        String prefix = c.str("mobile_prefix").trim();
        return prefix.isEmpty() ? "+86" : prefix;
    }

    private static User byPhone(Store st, String prefix, String phone) {
        for (User u : st.users.values()) {
            if (phone.equals(u.phone) && prefix.equals(u.prefix)) {
                return u;
            }
        }
        return null;
    }

    /** Makes a random code for the phone, logs it, and keeps it for ten minutes. */
    private static Object sendCode(Call c) {
        String phone = phone(c);
        String prefix = prefix(c);
        if ("2".equals(c.str("type"))) {
            User u = c.user();
            User owner = byPhone(c.store, prefix, phone);
            if (owner != null && owner != u) {
                throw new Fail(ErrorCodes.CODE_1101, "该手机号已绑定其他账号");
            }
        }
        Store.Code code = new Store.Code();
        code.code = String.format("%06d", RANDOM.nextInt(1000000));
        code.expires = System.currentTimeMillis() + CODE_LIFE;
        c.store.codes.put(prefix + phone, code);
        c.server.logCode(phone, code.code);
        return new MobileCodeModel();
    }

    /** Accepts only the code last sent to the phone, once. */
    private static void checkCode(Call c, String prefix, String phone) {
        Store.Code code = c.store.codes.get(prefix + phone);
        if (code == null || !code.code.equals(c.str("code").trim())) {
            throw new Fail(ErrorCodes.CODE_10017, "验证码错误");
        }
        c.store.codes.remove(prefix + phone);
        if (code.expires < System.currentTimeMillis()) {
            throw new Fail(ErrorCodes.CODE_10016, "验证码已过期");
        }
    }

    /** A new session (and, for an author, a new author token) for the user. */
    static LoginData session(BackendServer s, User u) {
        Store st = s.store;
        Store.Session session = new Store.Session();
        session.userId = u.id;
        session.expires = System.currentTimeMillis() + SESSION;
        LoginData d = new LoginData();
        d.token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(d.token, session);
        d.user_id = String.valueOf(u.id);
        d.mobile = u.phone;
        d.mobile_prefix = u.prefix;
        if (u.authorId != 0) {
            d.author_token = WriterRoutes.authorToken(st, u.authorId);
            d.author_name = st.authors.get(u.authorId).name;
        }
        return d;
    }

    /** Signs in by phone and code; a phone seen for the first time gets a new account. */
    private static Object login(Call c) {
        Store st = c.store;
        String phone = phone(c);
        String prefix = prefix(c);
        checkCode(c, prefix, phone);
        LoginResModel m = new LoginResModel();
        m.data = session(c.server, account(st, prefix, phone));
        return m;
    }

    /** The account of the phone; a phone seen for the first time gets a new one. */
    static User account(Store st, String prefix, String phone) {
        User u = byPhone(st, prefix, phone);
        if (u == null) {
            u = new User();
            u.id = st.newId();
            u.phone = phone;
            u.prefix = prefix;
            u.nickname = "书友" + phone.substring(phone.length() - 4);
            st.users.put(u.id, u);
        }
        return u;
    }

    private static Object bind(Call c) {
        User u = c.user();
        String phone = phone(c);
        String prefix = prefix(c);
        checkCode(c, prefix, phone);
        User owner = byPhone(c.store, prefix, phone);
        if (owner != null && owner != u) {
            throw new Fail(ErrorCodes.CODE_1101, "该手机号已绑定其他账号");
        }
        u.phone = phone;
        u.prefix = prefix;
        return new BindResultModel();
    }

    private static Object logout(Call c) {
        c.user();
        c.store.sessions.remove(c.token);
        if (c.authorization != null) {
            c.store.authorTokens.remove(c.authorization);
        }
        return new LogoutModel();
    }

    private static Object personal(Call c) {
        User u = c.user();
        UserModel m = new UserModel();
        m.data = new UserModel.DataBean();
        m.data.user_info = new UserModel.DataBean.UserInfoBean();
        m.data.user_info.user_id = String.valueOf(u.id);
        m.data.user_info.nickname = u.nickname;
        m.data.user_info.mobile = u.phone;
        m.data.user_info.head_pic_url = BookRoutes.avatar(c.server, u);
        m.data.user_info.month_ticket_num = u.tickets;
        m.data.amount = new UserModel.DataBean.AmountBean();
        m.data.amount.gold_amount = u.gold;
        m.data.amount.pay_gold_amount = u.gold;
        return m;
    }

    /** Changes the nickname (2 to 12 characters, not taken) or the avatar (an uploaded file). */
    private static Object update(Call c) {
        Store st = c.store;
        User u = c.user();
        if (c.params.containsKey("nickname")) {
            String name = c.str("nickname").trim();
            if (name.length() < 2 || name.length() > 12) {
                throw new Fail(ErrorCodes.CODE_2011, "昵称格式不对");
            }
            if (st.shielded(name) != null) {
                throw new Fail(ErrorCodes.CODE_9, "包含系统敏感词语");
            }
            for (User o : st.users.values()) {
                if (o != u && name.equals(o.nickname)) {
                    throw new Fail(ErrorCodes.CODE_502, "该昵称已被使用");
                }
            }
            u.nickname = name;
        } else if (c.params.containsKey("pic_url")) {
            String path = c.str("pic_url");
            if (!st.files.containsKey(path)) {
                throw new Fail(ErrorCodes.CODE_1002, "头像不存在");
            }
            u.avatar = path;
        } else {
            throw new Fail(ErrorCodes.CODE_1002, "没有要修改的内容");
        }
        return new UpdateUserModel();
    }

    private static Object openInteract(Call c) {
        c.user().interact = true;
        return new OpenInteractNovelModel();
    }

    private static Store.Medal medal(Call c) {
        Store.Medal m = c.store.medals.get(c.num("medal_id", 0));
        if (m == null) {
            throw new Fail(ErrorCodes.CODE_1002, "勋章不存在");
        }
        return m;
    }

    private static Object buyMedal(Call c) {
        User u = c.user();
        Store.Medal medal = medal(c);
        if (u.medals.contains(medal.id)) {
            throw new Fail(ErrorCodes.CODE_1010, "已经拥有该勋章");
        }
        if (u.gold < medal.price) {
            throw new Fail(MoneyRoutes.NOT_ENOUGH, "糖豆不足，请充值");
        }
        c.store.gold(u, -medal.price, 7, "购买" + medal.name);
        u.medals.add(medal.id);
        return new BaseModel();
    }

    private static Object useMedal(Call c) {
        User u = c.user();
        Store.Medal medal = medal(c);
        if (!u.medals.contains(medal.id)) {
            throw new Fail(ErrorCodes.CODE_1002, "还没有这枚勋章");
        }
        u.medal = medal.id;
        return new UseMedalModel();
    }

    private static Object cancelMedal(Call c) {
        c.user().medal = 0;
        return new BaseModel();
    }

    /** Keeps the uploaded picture (the part "image": JPEG, PNG, GIF or WebP) and gives its paths. */
    private static Object upload(Call c) {
        c.user();
        byte[] image = c.files.get("image");
        if (image == null || !isImage(image)) {
            throw new Fail(ErrorCodes.CODE_1002, "请上传图片");
        }
        String path = c.server.keep(c.fileNames.get("image"), image);
        UploadImageSucessModel m = new UploadImageSucessModel();
        m.data = new UploadImageSucessModel.DataBean();
        m.data.relative_path = path;
        m.data.absolute_path = c.server.url(path);
        return m;
    }

    static boolean isImage(byte[] b) {
        return b.length > 12 && ((b[0] == (byte) 0xFF && b[1] == (byte) 0xD8)
                || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F')
                || (b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P'));
    }

    private static boolean didToday(Store st, User u, String goal) {
        String today = Store.day(System.currentTimeMillis());
        if (goal.startsWith("read:")) {
            return u.readSeconds.getOrDefault(today, 0) >= Store.num(goal.substring(5));
        }
        if (goal.equals("shelf")) {
            for (Store.Shelf s : st.shelves) {
                if (s.userId == u.id && Store.day(s.addedAt).equals(today)) {
                    return true;
                }
            }
        }
        if (goal.equals("comment")) {
            for (Store.Evaluation e : st.evaluations.values()) {
                if (e.userId == u.id && Store.day(e.at).equals(today)) {
                    return true;
                }
            }
        }
        return goal.equals("phone") && u.phone != null && !u.phone.isEmpty();
    }

    /** 1 not done, 2 done and not claimed, 3 claimed (today, for the day sign-in and daily tasks). */
    static int taskStatus(Store st, User u, Task t) {
        String today = Store.day(System.currentTimeMillis());
        if (t.kind.equals("sign")) {
            return u.signDays.contains(today) ? 3 : 2;
        }
        String claimed = u.claimed.get(t.id);
        if (claimed != null && (t.kind.equals("new") || claimed.equals(today))) {
            return 3;
        }
        return didToday(st, u, t.goal) ? 2 : 1;
    }

    /** Days signed in a row, ending today or yesterday. */
    private static int streak(User u) {
        Calendar day = Calendar.getInstance();
        if (!u.signDays.contains(Store.day(day.getTimeInMillis()))) {
            day.add(Calendar.DAY_OF_YEAR, -1);
        }
        int n = 0;
        while (u.signDays.contains(Store.day(day.getTimeInMillis()))) {
            n++;
            day.add(Calendar.DAY_OF_YEAR, -1);
        }
        return n;
    }

    private static Object tasks(Call c) {
        Store st = c.store;
        User u = c.user();
        TaskModel m = new TaskModel();
        m.data = new TaskModel.DataBean();
        TaskModel.DataBean.TaskBean tb = m.data.data = new TaskModel.DataBean.TaskBean();
        tb.sign = new ArrayList<>();
        tb.daily = new ArrayList<>();
        tb.newX = new ArrayList<>();
        for (Task t : st.tasks.values()) {
            int status = taskStatus(st, u, t);
            String img = c.server.baseUrl + "/files/task/" + t.id + ".png";
            if (t.kind.equals("sign")) {
                TaskModel.DataBean.TaskBean.SignBean s = new TaskModel.DataBean.TaskBean.SignBean();
                s.task_id = t.id;
                s.name = t.name;
                s.img = img;
                s.status = status;
                s.reward_name = String.valueOf(t.reward);
                s.day = s.evolve_num = streak(u);
                s.prev_day = status == 3 ? s.day - 1 : s.day;
                s.detail = new ArrayList<>();
                // seven days from yesterday: the sign-in calendar shows yesterday, today and the next days
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_YEAR, -1);
                for (int i = 0; i < 7; i++) {
                    TaskModel.DataBean.TaskBean.SignBean.DetailBean d = new TaskModel.DataBean.TaskBean.SignBean.DetailBean();
                    d.date = Store.day(day.getTimeInMillis());
                    d.name = "周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
                    d.is_sign = u.signDays.contains(d.date) ? 1 : 0;
                    d.type = 1;
                    d.value = t.reward;
                    s.detail.add(d);
                    day.add(Calendar.DAY_OF_YEAR, 1);
                }
                tb.sign.add(s);
            } else if (t.kind.equals("daily")) {
                TaskModel.DataBean.TaskBean.DailyBean d = new TaskModel.DataBean.TaskBean.DailyBean();
                d.task_id = t.id;
                d.name = t.name;
                d.img = img;
                d.status = status;
                d.evolve_num = status == 1 ? 0 : 1;
                d.reward_name = String.valueOf(t.reward);
                tb.daily.add(d);
            } else {
                TaskModel.DataBean.TaskBean.NewBean n = new TaskModel.DataBean.TaskBean.NewBean();
                n.task_id = t.id;
                n.name = t.name;
                n.img = img;
                n.status = status;
                n.evolve_num = status == 1 ? 0 : 1;
                n.reward_name = String.valueOf(t.reward);
                tb.newX.add(n);
            }
        }
        return m;
    }

    private static Task task(Call c) {
        Task t = c.store.tasks.get(c.num("task_id", 0));
        if (t == null) {
            throw new Fail(ErrorCodes.CODE_1002, "任务不存在");
        }
        return t;
    }

    /** A guest's tasks are all still to do (the shelf asks for the sign-in signed out too). */
    private static Object taskStatus(Call c) {
        Task t = task(c);
        User u = c.userOrNull();
        TaskStatusModel m = new TaskStatusModel();
        m.data = new TaskStatusModel.DataBean();
        m.data.status = u != null ? taskStatus(c.store, u, t) : t.kind.equals("sign") ? 2 : 1;
        return m;
    }

    /**
     * Claims a done task; for the sign-in task, signs in for today. The task's reward is paid into
     * the balance and listed in the billing details.
     */
    private static Object finishTask(Call c) {
        User u = c.user();
        Task t = task(c);
        int status = taskStatus(c.store, u, t);
        String today = Store.day(System.currentTimeMillis());
        if (status == 3) {
            throw t.kind.equals("sign") ? new Fail(ErrorCodes.CODE_2005, "今日已签到")
                    : new Fail(ErrorCodes.CODE_1010, "已经领取过了");
        }
        if (status == 1) {
            throw new Fail(ErrorCodes.CODE_1002, "任务还没有完成");
        }
        if (t.kind.equals("sign")) {
            u.signDays.add(today);
        } else {
            u.claimed.put(t.id, today);
        }
        c.store.gold(u, t.reward, 8, t.name);
        return new TaskFinishModel();
    }
}
