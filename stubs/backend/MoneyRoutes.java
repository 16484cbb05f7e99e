/*
 * Serves the gold, gift, month-ticket, fans-rank, billing, recharge-record and red-envelope routes
 * from the in-memory Store, and does not contact a real payment server. register binds each path
 * to a handler. Each handler reads its parameters from the Call, changes or reads the Store's
 * users, logs, packets and grabs, and returns one of the app's model objects. Errors are thrown as
 * Fail with a code. Red envelopes are not refunded by any timer: each one older than a day is
 * returned to its sender only when a later grab, list, detail or record call reaches it through
 * settle.
 */
package backend;

import com.brarelix.readbook.model.PayRecordListModel;
import com.brarelix.readbook.model.UserAmountModel;
import com.brarelix.readbook.module.bookcontent.model.BillingDetailsModel;
import com.brarelix.readbook.module.bookcontent.model.FansRankBean;
import com.brarelix.readbook.module.bookcontent.model.FansRankModel;
import com.brarelix.readbook.module.bookcontent.model.GiftUserListModel;
import com.brarelix.readbook.module.bookcontent.model.ReceiveRedEnvelopeRecordModel;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.brarelix.readbook.module.bookcontent.model.RedPacketReceivesModel;
import com.brarelix.readbook.module.bookcontent.model.RewardListModel;
import com.brarelix.readbook.module.bookcontent.model.SendRedEnvelopeRecordModel;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.Store.Book;
import backend.Store.Packet;
import backend.Store.User;

/**
 * Part of the stand-in for the app's server (see BackendServer): gold, gifts and month tickets,
 * the fans rank, red envelopes, the billing and the recharge orders. Gold only comes from a test's
 * BackendServer.addGold; spending more than the balance answers 4001, as the app expects.
 */
final class MoneyRoutes {
    static final int MONTH_TICKET = 91;
    static final int NOT_ENOUGH = 4001;

    private MoneyRoutes() {
    }

    static void register(BackendServer s) {
        s.get("/api/v1/gift/list", MoneyRoutes::gifts);
        s.get("/api/v1/gift/userList", MoneyRoutes::giftUsers);
        s.post("/api/v1/gift/reward", MoneyRoutes::reward);
        s.get("/api/v1/novel/fansRank", MoneyRoutes::fansRank);
        s.get("/api/v1/user/amount", MoneyRoutes::amount);
        s.get("/api/v1/user/goldRecord", MoneyRoutes::goldRecord);
        s.get("/api/v1/pay/records", MoneyRoutes::payRecords);
        s.post("/api/v1/redPacket", MoneyRoutes::sendPacket);
        s.post("/api/v1/redPacket/receive", MoneyRoutes::grab);
        s.get("/api/v1/redPacket/list", MoneyRoutes::packets);
        s.get("/api/v1/redPacket/receives", MoneyRoutes::packetDetail);
        s.get("/api/v1/user/receiveList", MoneyRoutes::packetRecords);
    }

    private static Object gifts(Call c) {
        RewardListModel m = new RewardListModel();
        m.data = new ArrayList<>();
        for (Store.Gift g : c.store.gifts.values()) {
            if (g.id != MONTH_TICKET) {
                RewardListModel.DataBean d = new RewardListModel.DataBean();
                d.gift_id = g.id;
                d.name = g.name;
                d.price = String.valueOf(g.price);
                d.image = c.server.baseUrl + "/files/gift/" + g.id + ".png";
                m.data.add(d);
            }
        }
        return m;
    }

    /** The book's month tickets, the reader's gold and the tickets the reader holds. */
    private static Object giftUsers(Call c) {
        User u = c.user();
        Book b = BookRoutes.book(c, "novel_id");
        GiftUserListModel m = new GiftUserListModel();
        GiftUserListModel.DataBean d = m.data = new GiftUserListModel.DataBean();
        d.novel = new GiftUserListModel.DataBean.NovelBean();
        d.novel.month_ticket_num = String.valueOf(b.tickets);
        d.golds = new GiftUserListModel.DataBean.GoldsBean();
        d.golds.pay_gold_amount = String.valueOf(u.gold);
        d.gifts = new ArrayList<>();
        if (u.tickets > 0) {
            GiftUserListModel.DataBean.GiftsBean g = new GiftUserListModel.DataBean.GiftsBean();
            g.user_id = u.id;
            g.gift_id = MONTH_TICKET;
            g.num = String.valueOf(u.tickets);
            g.gift_detail = new GiftUserListModel.DataBean.GiftsBean.GiftDetailBean();
            g.gift_detail.gift_id = MONTH_TICKET;
            g.gift_detail.name = c.store.gifts.get(MONTH_TICKET).name;
            d.gifts.add(g);
        }
        return m;
    }

    /** A gift paid in gold, or (gift 91) num month tickets from the reader's own. */
    private static Object reward(Call c) {
        Store st = c.store;
        User u = c.user();
        Book b = BookRoutes.book(c, "novel_id");
        Store.Gift gift = st.gifts.get(c.num("gift_id", 0));
        if (gift == null) {
            throw new Fail(ErrorCodes.CODE_1002, "礼物不存在");
        }
        int num = Math.max(1, c.num("num", 1));
        Store.GiftLog log = new Store.GiftLog();
        if (gift.id == MONTH_TICKET) {
            if (u.tickets < num) {
                throw new Fail(NOT_ENOUGH, "月票不足");
            }
            u.tickets -= num;
            b.tickets += num;
        } else {
            if (u.gold < gift.price * num) {
                throw new Fail(NOT_ENOUGH, "糖豆不足，请充值");
            }
            st.gold(u, -gift.price * num, 3, "打赏《" + b.title + "》" + gift.name);
            log.gold = gift.price * num;
        }
        log.userId = u.id;
        log.bookId = b.id;
        log.giftId = gift.id;
        log.num = num;
        log.at = System.currentTimeMillis();
        st.giftLogs.add(log);
        return new BaseModel();
    }

    /** Fans of a book by the gold they spent on it (gifts and chapters). */
    static List<FansRankBean> fans(BackendServer s, int bookId) {
        Store st = s.store;
        Map<Integer, Integer> spent = new HashMap<>();
        for (Store.GiftLog g : st.giftLogs) {
            if (g.bookId == bookId) {
                spent.merge(g.userId, g.gold + g.num * (g.giftId == MONTH_TICKET ? 1 : 0), Integer::sum);
            }
        }
        for (Store.Purchase p : st.purchases) {
            if (p.bookId == bookId) {
                spent.merge(p.userId, p.gold, Integer::sum);
            }
        }
        List<Integer> ids = new ArrayList<>(spent.keySet());
        ids.sort((a, b) -> spent.get(b) - spent.get(a));
        List<FansRankBean> out = new ArrayList<>();
        for (int id : ids) {
            User u = st.users.get(id);
            FansRankBean f = new FansRankBean();
            f.user_id = id;
            f.no = String.valueOf(out.size() + 1);
            f.num = spent.get(id);
            f.nickname = u.nickname;
            f.head_pic_url = BookRoutes.avatar(s, u);
            out.add(f);
        }
        return out;
    }

    private static Object fansRank(Call c) {
        Book b = BookRoutes.book(c, "novel_id");
        FansRankModel m = new FansRankModel();
        m.data = new FansRankModel.FansRankListData();
        m.data.fans_rank = BookRoutes.page(fans(c.server, b.id), c.num("page", 1), c.num("limit", 20));
        return m;
    }

    private static Object amount(Call c) {
        UserAmountModel m = new UserAmountModel();
        m.data = new UserAmountModel.DataBean();
        m.data.gold_amount = c.user().gold;
        return m;
    }

    private static Object goldRecord(Call c) {
        User u = c.user();
        List<Store.GoldLog> mine = new ArrayList<>();
        for (Store.GoldLog g : c.store.goldLogs) {
            if (g.userId == u.id) {
                mine.add(0, g);
            }
        }
        BillingDetailsModel m = new BillingDetailsModel();
        m.data = new BillingDetailsModel.DataBean();
        m.data.total = mine.size();
        m.data.limit = 10;
        m.data.total_page = BookRoutes.pages(mine.size(), 10);
        m.data.data = new ArrayList<>();
        for (Store.GoldLog g : BookRoutes.page(mine, c.num("p", 1), 10)) {
            BillingDetailsModel.DataBean.BillingDetailBean d = new BillingDetailsModel.DataBean.BillingDetailBean();
            d.source_type = g.source;
            d.remark = g.remark;
            d.gold_num = g.amount;
            d.add_time = Store.seconds(g.at);
            d.nickname = u.nickname;
            m.data.data.add(d);
        }
        return m;
    }

    private static Object payRecords(Call c) {
        User u = c.user();
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : c.store.orders) {
            if (o.userId == u.id) {
                mine.add(0, o);
            }
        }
        PayRecordListModel m = new PayRecordListModel();
        m.data = new PayRecordListModel.DataBean();
        m.data.page = String.valueOf(Math.max(1, c.num("p", 1)));
        m.data.total_page = BookRoutes.pages(mine.size(), 10);
        m.data.data = new ArrayList<>();
        for (Store.Order o : BookRoutes.page(mine, c.num("p", 1), 10)) {
            PayRecordListModel.DataBean.PayRecordBean d = new PayRecordListModel.DataBean.PayRecordBean();
            d.order_sn = o.sn;
            d.type = 1;
            d.gold_amount = o.gold;
            // in cents, a gold a cent; 20 = paid (the app's pay record states: 10, 30 pending)
            d.order_amount = o.gold;
            d.add_time = d.pay_time = Store.seconds(o.at);
            d.status = 20;
            m.data.data.add(d);
        }
        return m;
    }

    /** A red envelope of total gold in num shares: 1 for fans, 2 for reviewers, 3 for shelvers. */
    private static Object sendPacket(Call c) {
        Store st = c.store;
        User u = c.user();
        Book b = BookRoutes.book(c, "novel_id");
        int total = c.num("total", 0);
        int num = c.num("num", 0);
        int type = c.num("type", 0);
        if (num < 1 || total < num || type < 1 || type > 3) {
            throw new Fail(ErrorCodes.CODE_1002, "红包金额或个数不对");
        }
        if (u.gold < total) {
            throw new Fail(NOT_ENOUGH, "糖豆不足，请充值");
        }
        st.gold(u, -total, 4, "《" + b.title + "》红包");
        Packet p = new Packet();
        p.id = st.newId();
        p.userId = u.id;
        p.bookId = b.id;
        p.type = type;
        p.total = p.restAmount = total;
        p.num = p.restNum = num;
        p.at = System.currentTimeMillis();
        st.packets.put(p.id, p);
        return new BaseModel();
    }

    /** A red envelope not emptied within a day goes back to its sender. */
    private static void settle(Store st, Packet p) {
        if (!p.returned && p.restNum > 0 && System.currentTimeMillis() - p.at > Store.DAY) {
            p.returned = true;
            st.gold(st.users.get(p.userId), p.restAmount, 6, "红包退回");
        }
    }

    private static Store.Grab grabOf(Store st, int packetId, int userId) {
        for (Store.Grab g : st.grabs) {
            if (g.packetId == packetId && g.userId == userId) {
                return g;
            }
        }
        return null;
    }

    private static boolean entitled(BackendServer s, Packet p, User u) {
        Store st = s.store;
        if (p.type == 2) {
            for (Store.Evaluation e : st.evaluations.values()) {
                if (e.bookId == p.bookId && e.userId == u.id) {
                    return true;
                }
            }
            return false;
        }
        if (p.type == 3) {
            return BookRoutes.onShelf(st, u.id, p.bookId);
        }
        for (FansRankBean f : fans(s, p.bookId)) {
            if (f.user_id == u.id) {
                return true;
            }
        }
        return false;
    }

    /** Grabs a share: an equal part of what is left, the last share takes the rest. */
    private static Object grab(Call c) {
        Store st = c.store;
        User u = c.user();
        Packet p = st.packets.get(c.num("id", 0));
        if (p == null) {
            throw new Fail(ErrorCodes.CODE_1006, "红包不存在");
        }
        settle(st, p);
        if (grabOf(st, p.id, u.id) != null) {
            throw new Fail(15001, "已经领取过了");
        }
        if (p.restNum == 0) {
            throw new Fail(15001, "红包已领完");
        }
        if (p.returned) {
            throw new Fail(-1, "红包已过期");
        }
        if (!entitled(c.server, p, u)) {
            throw new Fail(-1, p.type == 1 ? "粉丝才能领取" : p.type == 2 ? "写过书评才能领取" : "收藏本书才能领取");
        }
        int share = p.restNum == 1 ? p.restAmount : Math.max(1, p.restAmount / p.restNum);
        p.restAmount -= share;
        p.restNum--;
        Store.Grab g = new Store.Grab();
        g.packetId = p.id;
        g.userId = u.id;
        g.amount = share;
        g.at = System.currentTimeMillis();
        st.grabs.add(g);
        st.gold(u, share, 5, "领取《" + st.books.get(p.bookId).title + "》红包");
        return new BaseModel();
    }

    private static Object packets(Call c) {
        Store st = c.store;
        User u = c.userOrNull();
        int bookId = c.num("novel_id", 0);
        List<Packet> list = new ArrayList<>();
        for (Packet p : st.packets.values()) {
            settle(st, p);
            if (bookId <= 0 || p.bookId == bookId) {
                list.add(0, p);
            }
        }
        RedPacketListModel m = new RedPacketListModel();
        m.data = new RedPacketListModel.DataBean();
        m.data.limit = 10;
        m.data.total_page = BookRoutes.pages(list.size(), 10);
        m.data.data = new ArrayList<>();
        for (Packet p : BookRoutes.page(list, c.num("p", 1), 10)) {
            Book b = st.books.get(p.bookId);
            User sender = st.users.get(p.userId);
            RedPacketListModel.DataBean.RedPacketBean d = new RedPacketListModel.DataBean.RedPacketBean();
            d.id = p.id;
            d.total = p.total;
            d.num = p.num;
            d.rest_num = p.restNum;
            d.user_id = p.userId;
            d.novel_id = p.bookId;
            d.type = p.type;
            d.is_return = p.returned ? 1 : 0;
            d.status = u != null && grabOf(st, p.id, u.id) != null ? 3 : p.restNum == 0 ? 1 : p.returned ? 2 : 0;
            d.status_txt = new String[]{"领取", "已领完", "已失效", "已领取"}[d.status];
            d.novel_name = b.title;
            d.novel_cover = BookRoutes.cover(c.server, b);
            d.user = new RedPacketListModel.DataBean.RedPacketBean.UserBean();
            d.user.user_id = sender.id;
            d.user.nickname = sender.nickname;
            d.user.head_pic_url = BookRoutes.avatar(c.server, sender);
            m.data.data.add(d);
        }
        return m;
    }

    private static Object packetDetail(Call c) {
        Store st = c.store;
        User u = c.userOrNull();
        Packet p = st.packets.get(c.num("id", 0));
        if (p == null) {
            throw new Fail(ErrorCodes.CODE_1006, "红包不存在");
        }
        settle(st, p);
        RedPacketReceivesModel m = new RedPacketReceivesModel();
        RedPacketReceivesModel.DataBean d = m.data = new RedPacketReceivesModel.DataBean();
        d.id = p.id;
        d.total = String.valueOf(p.total);
        d.num = String.valueOf(p.num);
        d.rest_num = String.valueOf(p.restNum);
        Store.Grab mine = u == null ? null : grabOf(st, p.id, u.id);
        d.is_received = mine != null;
        d.amount = mine == null ? "0" : String.valueOf(mine.amount);
        d.records = new ArrayList<>();
        for (Store.Grab g : st.grabs) {
            if (g.packetId == p.id) {
                User who = st.users.get(g.userId);
                RedPacketReceivesModel.DataBean.RecordsBean r = new RedPacketReceivesModel.DataBean.RecordsBean();
                r.amount = String.valueOf(g.amount);
                r.receive_at = Store.date(g.at);
                r.user_info = new RedPacketReceivesModel.DataBean.RecordsBean.UserInfoBean();
                r.user_info.user_id = String.valueOf(who.id);
                r.user_info.nickname = who.nickname;
                r.user_info.head_pic_url = BookRoutes.avatar(c.server, who);
                d.records.add(r);
            }
        }
        return m;
    }

    /** type 1: the envelopes the user grabbed; type 2: the ones the user sent. */
    private static Object packetRecords(Call c) {
        Store st = c.store;
        User u = c.user();
        int page = Math.max(1, c.num("p", 1));
        if (c.num("type", 1) == 2) {
            List<Packet> mine = new ArrayList<>();
            int sum = 0;
            for (Packet p : st.packets.values()) {
                settle(st, p);
                if (p.userId == u.id) {
                    mine.add(0, p);
                    sum += p.total;
                }
            }
            SendRedEnvelopeRecordModel m = new SendRedEnvelopeRecordModel();
            SendRedEnvelopeRecordModel.DataBean d = m.data = new SendRedEnvelopeRecordModel.DataBean();
            d.total_amount = String.valueOf(sum);
            d.total = mine.size();
            d.page = String.valueOf(page);
            d.limit = 10;
            d.total_page = BookRoutes.pages(mine.size(), 10);
            d.data = new ArrayList<>();
            for (Packet p : BookRoutes.page(mine, page, 10)) {
                SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean r = new SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean();
                r.id = p.id;
                r.total = p.total;
                r.num = p.num;
                r.rest_num = p.restNum;
                r.novel_id = p.bookId;
                r.type = p.type;
                r.is_return = p.returned ? 1 : 0;
                r.created_at = Store.date(p.at);
                r.novel_name = st.books.get(p.bookId).title;
                d.data.add(r);
            }
            return m;
        }
        List<Store.Grab> mine = new ArrayList<>();
        int sum = 0;
        for (Store.Grab g : st.grabs) {
            if (g.userId == u.id) {
                mine.add(0, g);
                sum += g.amount;
            }
        }
        ReceiveRedEnvelopeRecordModel m = new ReceiveRedEnvelopeRecordModel();
        ReceiveRedEnvelopeRecordModel.DataBean d = m.data = new ReceiveRedEnvelopeRecordModel.DataBean();
        d.total_amount = String.valueOf(sum);
        d.total = mine.size();
        d.page = String.valueOf(page);
        d.limit = 10;
        d.total_page = BookRoutes.pages(mine.size(), 10);
        d.data = new ArrayList<>();
        for (Store.Grab g : BookRoutes.page(mine, page, 10)) {
            Packet p = st.packets.get(g.packetId);
            ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean r = new ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean();
            r.id = st.grabs.indexOf(g) + 1;
            r.red_packet_id = p.id;
            r.username = st.users.get(p.userId).nickname;
            r.type = p.type;
            r.amount = g.amount;
            r.receive_at = Store.date(g.at);
            r.novel_id = p.bookId;
            r.novel_name = st.books.get(p.bookId).title;
            d.data.add(r);
        }
        return m;
    }
}
