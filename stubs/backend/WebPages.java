package backend;

/**
 * Part of the stand-in for the app's server (see BackendServer): the web pages the app opens on
 * its base URL, as plain pages. Paying is not available here, so the recharge and pay pages only
 * say so and nothing gets paid.
 */
final class WebPages {
    private WebPages() {
    }

    static String page(BackendServer s, String path) {
        switch (path) {
            case "/":
                return html("ReadBook", "<p>小说阅读、书架、书城、圈子和作者创作。</p>");
            case "/privacy":
                return html("隐私政策", "<p>我们只保存登录所需的手机号、你的书架、阅读记录和你发布的内容。</p>");
            case "/Agreement":
            case "/registrationAgreement.html":
                return html("用户协议", "<p>请遵守法律法规，不发布违规内容。作者对其作品享有著作权。</p>");
            case "/Recharge":
            case "/Pay":
                return html("充值", "<p>此环境暂不支持支付，余额不会变化。</p>");
            case "/home/Personal":
                return html("个人中心", "<p>请在应用内查看个人资料、余额和消息。</p>");
            case "/ReadRecord":
                return html("阅读记录", "<p>阅读记录请在“我的”里的“最近阅读”中查看。</p>");
            case "/view_link/FAQ.html":
                return html("常见问题", "<p>付费章节需要糖豆购买；签到和任务可在任务中心完成。</p>");
            case "/luckmoneyRule/":
                return html("红包规则", "<p>红包一天内未领完，余额退回发红包的人。粉丝红包由本书粉丝领取，书评红包由写过书评的读者领取，收藏红包由收藏本书的读者领取。</p>");
            case "/solicit":
                return html("征文活动", "<p>暂无进行中的征文活动。</p>");
            case "/virtual_lover_v2":
                return html("互动小说", "<p>暂无互动小说。</p>");
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
