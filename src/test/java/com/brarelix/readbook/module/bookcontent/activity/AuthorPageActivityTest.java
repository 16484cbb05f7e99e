/*
 * Opens the detail of novel 1, taps its author row and checks the author page that starts. The
 * (?s) flag lets .* span line breaks. The regex therefore checks the header lines exactly but only
 * the order of the three titles among the other text.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuthorPageActivityTest extends AppTestBase {

    @Test
    public void theAuthorPageOpenedFromABookListsTheAuthorsBooks() {
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("novel_id", 1)).setup().get();
        // Waiting for the author's name means the detail has loaded before the author row is
        // tapped.
        waitFor("the detail", () -> texts(detail.getWindow().getDecorView()).contains("墨白"));
        tap(detail.findViewById(R.id.ll_author));
        AuthorPageActivity page = started(detail, AuthorPageActivity.class);
        waitFor("the author's books", () -> texts(page.getWindow().getDecorView())
                .matches("(?s)墨白\n墨白\n签约\n作品 4 部\n.*春风十里\n.*万古剑尊\n.*星河纪元\n.*"));
    }
}
