/*
 * Follows money through author income and red envelopes on the test server, switching users by
 * calling signIn again. The income test creates an author and a novel, then stores the
 * author_token in AppConfig.authorToken before any AuthorApi call. It adds a paid chapter and has
 * a reader who was given 10 gold buy it. The envelope test sends an envelope as one user, grabs a
 * share as another and checks both users' records. Screen text is compared through
 * WritingTest.screen.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static com.brarelix.readbook.module.bookcontent.activity.WritingTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.AuthorApi;
import com.brarelix.readbook.presenter.AuthorApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.calnelor.baselib.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Author income and red envelopes: the income pages show what the author's chapters
 * sold, and an envelope is paid from the balance, grabbed and kept in both users' records.
 */
public class AuthorIncomeTest extends AppTestBase {

    /**
     * Appends the ten-character string until the length is at least the one asked for, so the
     * result can overshoot by up to nine. text(600) takes 60 rounds and text(2000) takes 200, so
     * both come out exact.
     */
    private static String text(int length) {
        StringBuilder out = new StringBuilder();
        while (out.length() < length) {
            out.append("一二三四五六七八九十");
        }
        return out.toString();
    }

    @Test
    public void incomePagesShowTheSalesOfTheAuthorsChapters() {
        // A new author with a chapter of 2000 characters (10 gold) that a reader buys.
        signIn("13900001503");
        // A LinkedHashMap keeps the form fields in insertion order.
        LinkedHashMap<String, Object> novel = new LinkedHashMap<>();
        novel.put("author_name", "算盘");
        novel.put("password", "a1b2c3");
        novel.put("title", "账本");
        novel.put("name", "第一章 开张");
        novel.put("category_id_arr[]", "1");
        novel.put("type", 1);
        novel.put("content", text(600));
        CustomApi api = ApiClient.getInstance().getCustomApi();
        AppConfig.authorToken = api.createAuthorWithNovelAndContent(novel).blockingFirst().data.author_token;
        AuthorApi author = AuthorApiClient.getInstance().getAuthorApi();
        HashMap<String, Object> page = new HashMap<>();
        page.put("page", 1);
        // The novel just created is taken as the first entry of page 1.
        int novelId = author.authorNovels(page).blockingFirst().data.novels.data.get(0).id;
        LinkedHashMap<String, Object> chapter = new LinkedHashMap<>();
        chapter.put("novel_id", novelId);
        chapter.put("name", "第二章 收账");
        chapter.put("free", 0);
        chapter.put("content", text(2000));
        assertEquals(0, author.createChapter(chapter).blockingFirst().code);
        // signIn returns the reader, whose id is parsed here, and the reader is given the 10 gold
        // that the comment above names as the chapter's price.
        server.addGold(Integer.parseInt(signIn("13900001504").user_id), 10);
        HashMap<String, String> buy = new HashMap<>();
        buy.put("novel_id", String.valueOf(novelId));
        // order 2 points at the chapter added after the first one; with buy_flag set, the call
        // must succeed with code 0.
        buy.put("order", "2");
        buy.put("buy_flag", "1");
        assertEquals(0, api.chapterDetail(buy).blockingFirst().code);
        // Signing in as the author again makes the income screens load that author's figures.
        signIn("13900001503");

        // The page opens on last month (this month in January): the month picker hands this one on.
        WritingIncomeActivity income = Robolectric.buildActivity(WritingIncomeActivity.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: in March this passes "3", which replaces the
        // page's default month.
        income.onMonthSelected(String.valueOf(now.get(Calendar.YEAR)), String.valueOf(now.get(Calendar.MONTH) + 1));
        // Ten gold of chapter sales shows as 0.05 元 of income, both in total and under 订阅.
        waitFor("this month's income", () -> screen(income).contains("总收入：0.05元"));
        assertTrue(screen(income).contains("订阅\n0.05元"));

        IncomeDetailActivity detail = Robolectric.buildActivity(IncomeDetailActivity.class).setup().get();
        waitFor("the day's sales", () -> screen(detail).contains("账本\n章节订阅"));
        // The detail page lists the sale under the novel's title and the kind 章节订阅, and its text
        // starts with the heading and the 0.05 total.
        assertTrue(screen(detail).startsWith("收入明细\n0.05\n"));
    }

    @Test
    public void envelopeIsPaidFromTheBalanceGrabbedAndRecorded() throws Exception {
        // The sender's id is kept so that gold can be added through the server later without
        // signing in again.
        int sender = Integer.parseInt(signIn("13900001501").user_id);
        Intent book = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeDetailActivity.class)
                .putExtra("novel_id", 4).putExtra("novel_name", "旧时光");
        RedEnvelopeDetailActivity envelopes = Robolectric.buildActivity(RedEnvelopeDetailActivity.class, book).setup().get();
        envelopes.findViewById(R.id.btn_send_red_envelope).performClick();
        SendRedEnvelopeActivity send = started(envelopes, SendRedEnvelopeActivity.class);
        // The balance must have loaded, at 0, before any sending is tried.
        waitFor("the balance", () -> screen(send).contains("可用糖豆：0糖豆"));
        ((EditText) send.findViewById(R.id.et_coin_num)).setText("99999999999");
        ((EditText) send.findViewById(R.id.et_red_envelope_num)).setText("2");
        // An amount too large to be a valid number is refused with a toast after the confirm
        // dialog.
        send.findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入有效的数字", lastToast());
        ((EditText) send.findViewById(R.id.et_coin_num)).setText("30");
        ((EditText) send.findViewById(R.id.et_red_envelope_num)).setText("2");
        // Chooses the collect type of envelope, which the list and the records later show as 收藏红包.
        send.findViewById(R.id.rb_collect_red_envelope).performClick();
        send.findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // With no balance, the refusal comes back as a toast and the send screen stays open.
        waitFor("the refusal", () -> "糖豆不足，请充值".equals(lastToast()));
        assertFalse(send.isFinishing());

        // Once gold is added, the same filled form is confirmed again, and the screen closes on
        // success.
        server.addGold(sender, 30);
        send.findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("the envelope sent", send::isFinishing);
        waitFor("the envelope listed", () -> screen(envelopes).contains("收藏红包\n领取"));

        // A reader who keeps the book on the shelf grabs a share.
        signIn("13900001502");
        // The reader shelves book 4 first; by the comment above, a reader who keeps the book on
        // the shelf grabs a share.
        HashMap<String, String> shelf = new HashMap<>();
        shelf.put("novel_id", "4");
        ApiClient.getInstance().getCustomApi().bookShelfStar(shelf).blockingFirst();
        RedEnvelopeDetailActivity grabber = Robolectric.buildActivity(RedEnvelopeDetailActivity.class, book).setup().get();
        waitFor("the envelope", () -> screen(grabber).contains("领取"));
        grabber.findViewById(R.id.btn_status).performClick();
        // Grabbing goes through the dialog's grab button, which starts
        // GetRedEnvelopeDetailActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_grab).performClick();
        GetRedEnvelopeDetailActivity got = started(grabber, GetRedEnvelopeDetailActivity.class);
        // 30 beans split into 2 envelopes give this reader 15 and leave 1 envelope unclaimed.
        waitFor("the share", () -> screen(got).contains("2个红包共30糖豆，剩余1个\n15糖豆"));

        RedEnvelopeRecordActivity received = Robolectric.buildActivity(RedEnvelopeRecordActivity.class).setup().get();
        // The grabber's received record names the sender as 书友1501, the collect type and the 15
        // beans.
        waitFor("the grab recorded", () -> screen(received).contains("书友1501\n收藏红包\n15糖豆"));
        signIn("13900001501");
        RedEnvelopeRecordActivity sent = Robolectric.buildActivity(RedEnvelopeRecordActivity.class).setup().get();
        ((ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The sender's second page lists the envelope as 1 of 2 grabbed, with 30 beans spent.
        waitFor("the envelope recorded", () -> screen(sent).contains("收藏红包\n1/2个\n-30糖豆"));
    }
}
