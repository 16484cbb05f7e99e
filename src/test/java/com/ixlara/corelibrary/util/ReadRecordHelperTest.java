/*
 * Saves read records through ReadRecordHelper after initDatabase and reads them back by book id. A
 * second save for the same book replaces its earlier place, while another book keeps its own
 * record. A lookup for an unknown id returns null.
 */
package com.ixlara.corelibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.entity.ReadRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReadRecordHelperTest {
    @Test
    public void keepsTheLastPlaceOfEachBook() {
        Context context = RuntimeEnvironment.getApplication();
        // The database has to be initialised before any save or lookup.
        ReadRecordHelper.initDatabase(context);
        assertNull(ReadRecordHelper.getReadRecord(context, "12"));

        ReadRecordHelper.save(context, record("12", 3, 5));
        ReadRecordHelper.save(context, record("13", 1, 1));
        // Book 12 is saved again at chapter 4, page 2, and the lookup below must return this later
        // place.
        ReadRecordHelper.save(context, record("12", 4, 2));

        ReadRecord found = ReadRecordHelper.getReadRecord(context, "12");
        assertEquals(4, found.chapterIndex);
        assertEquals(2, found.page);
        // record() always sets globalIndex to 2400.
        assertEquals(2400, found.globalIndex);
        assertEquals(1, ReadRecordHelper.getReadRecord(context, "13").chapterIndex);
        // An id containing quotes and an always-true or-clause matches no record, so the id is
        // compared as a plain value.
        assertNull(ReadRecordHelper.getReadRecord(context, "1' or '1'='1"));
    }

    private static ReadRecord record(String bookId, int chapter, int page) {
        ReadRecord record = new ReadRecord();
        record.bookId = bookId;
        record.chapterIndex = chapter;
        record.page = page;
        record.globalIndex = 2400;
        return record;
    }
}
