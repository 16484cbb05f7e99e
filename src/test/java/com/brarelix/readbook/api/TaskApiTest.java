/*
 * Walks a new reader through task 1, the day sign-in, and task 3, which can be finished only once
 * a book is on the shelf. Status 2 means a task can be finished and 3 means it is done, and the
 * gold paid out is checked at the end.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.bookcontent.model.TaskModel;
import com.brarelix.readbook.presenter.ErrorCodes;

import org.junit.Test;

/** The day sign-in and the daily tasks. */
public class TaskApiTest extends ServerTest {
    @Test
    public void signInOncePerDayAndTasksFollowWhatTheReaderDid() {
        signIn("13900000081");
        // Task 1 can be finished straight away: status 2.
        assertEquals(2, api().getTaskStatus(map("task_id", "1")).blockingFirst().data.status);
        assertEquals(0, api().taskFinish(map("task_id", "1")).blockingFirst().code);
        // A second sign-in the same day answers CODE_2005.
        assertEquals(ErrorCodes.CODE_2005, api().taskFinish(map("task_id", "1")).blockingFirst().code);
        // Task 3 is refused with CODE_1002 before any book is shelved.
        assertEquals(ErrorCodes.CODE_1002, api().taskFinish(map("task_id", "3")).blockingFirst().code);

        api().bookShelfStar(map("novel_id", "2")).blockingFirst();
        TaskModel tasks = api().getTasks().blockingFirst();
        assertEquals(1, tasks.data.data.sign.get(0).day);
        // With a book on the shelf, daily entry 1 shows status 2, and finishing task 3 then moves
        // it to 3.
        assertEquals(2, tasks.data.data.daily.get(1).status);
        assertEquals(0, api().taskFinish(map("task_id", "3")).blockingFirst().code);
        assertEquals(3, api().getTaskStatus(map("task_id", "3")).blockingFirst().data.status);
        // the day sign-in's 10 and the shelf task's 5; the refused second sign-in paid nothing
        assertEquals(15, api().userAmount().blockingFirst().data.gold_amount);
    }
}
