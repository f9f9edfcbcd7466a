/*
 * Tests the logged-in user's feedback record and detail screens against a local test backend.
 * Complaints are created through HttpApi as the logged-in user. One test closes one of two
 * complaints and follows the user tab to the record list, then to the detail with its timeline and
 * solution. The other creates twelve complaints to check that paging shows ten first and appends
 * the other two on scrolling.
 */
package com.ixvoro.android.teddyuser.complaints;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.feedback.FeedBackCreateReq;
import com.ixvoro.android.teddyuser.view.fragment.complaints.FeedbackRecordFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.FeedbackApi;

import static com.ixvoro.android.teddyuser.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackRecordTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // The user is logged in, so createFeedBack files the complaints under this user.
        TestBackend.loginAs("0899999999", "abc123");
    }

    private void create(int n) {
        for (int i = 1; i <= n; i++) {
            // Waybills are numbered from 1 with four digits, so create(2) makes TH0001 and TH0002.
            FeedBackCreateReq req = ComplaintTest.request(String.format("TH%04d", i), "0899999999");
            assertTrue(HttpApi.createFeedBack(req).execute().isSuccess());
        }
    }

    /** From the user tab, the record lists the user's feedback with its submit time; a row opens the detail with its timeline and solution. */
    @Test
    public void recordAndDetail() {
        create(2);
        FeedbackApi api = server.area(FeedbackApi.class);
        // Index 1 is the second complaint created, TH0002. The list shows it first and its detail
        // carries a solution.
        api.close(api.feedbacks().get(1), "Courier reminded");

        BestActivity tab = open(new UserFragment());
        click(tab.findViewById(R.id.tvFeedback));
        BestActivity record = next();
        fragment(record, FeedbackRecordFragment.class);
        // Rows load from the server, so the count is polled.
        waitFor(() -> rows(record, R.id.feedBackRv) >= 2);
        android.view.View first = row(record, R.id.feedBackRv, 0);
        String time = ((TextView) first.findViewById(R.id.tvCreateTime)).getText().toString();
        assertTrue(time, time.matches(".*: \\d+/\\d+/\\d{4} \\d{2}:\\d{2}.*"));
        // The newest feedback, TH0002, comes first.
        assertEquals(":TH0002", ((TextView) first.findViewById(R.id.tvFeedbackIdOrOrderId)).getText().toString());

        click(first);
        BestActivity detail = next();
        // The detail is laid out before the text lookups so that its list creates rows.
        layout(detail);
        assertNotNull(findText(detail.getWindow().getDecorView(), "Delivery---Parcel delivered late"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "Courier reminded"));
        RecyclerView rv = detail.findViewById(R.id.feedbackDetailRv);
        // header + three steps + footer
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    /** BaseRvbAdapter's load-more: scrolling to the end asks for page 2 and appends it; then it ends. */
    @Test
    public void loadMorePaging() {
        // Twelve entries: a first page of 10 and a second page of 2.
        create(12);
        BestActivity record = open(new FeedbackRecordFragment());
        RecyclerView rv = record.findViewById(R.id.feedBackRv);
        waitFor(() -> rows(record, R.id.feedBackRv) >= 10);
        com.ixvoro.android.teddyuser.view.base.BaseRvbAdapter<?, ?> adapter =
                (com.ixvoro.android.teddyuser.view.base.BaseRvbAdapter<?, ?>) rv.getAdapter();
        assertEquals(10, adapter.getDataList().size());
        layout(record);
        // getItemCount is used rather than the data size, so the scroll reaches the very last row.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        layout(record);
        // Page 2 arrives asynchronously, and it is appended to the ten already held.
        waitFor(() -> adapter.getDataList().size() == 12);
        assertEquals(12, adapter.getDataList().size());
    }
}
