/*
 * Runnable that onAnnotationAdded posts after half a second to fetch one chapter by its order. The
 * response is handed to ChapterDetailObserver on the main thread.
 */
package com.brarelix.readbook.activity;

import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.ixlara.reader.state.ReadSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

class ChapterLoadTask implements Runnable {
    final BookContentActivity activity;
    final int chapterIndex;

    ChapterLoadTask(BookContentActivity activity,int chapterIndex) {
        this.activity = activity;

        this.chapterIndex = chapterIndex;
    }

    @Override
    public void run() {
        CustomApi customApi = ApiClient.getInstance().getCustomApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("novel_id", activity.bookDetail.getBook_id());
        map.put("order", String.valueOf(chapterIndex));
        // is_preloading is always 0. Both purchase flags follow ReadSession's auto-buy setting: 1
        // when it is on and 0 when it is off.
        map.put("is_preloading", "0");
        map.put("auto_buy_flag", ReadSession.getInstance().isAutoBuy() ? "1" : "0");
        map.put("buy_flag", ReadSession.getInstance().isAutoBuy() ? "1" : "0");
        customApi.chapterDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterDetailObserver(this));
    }
}
