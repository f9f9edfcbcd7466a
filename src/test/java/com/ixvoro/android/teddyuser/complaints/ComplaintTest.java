/*
 * Tests the complaint flow for a guest against a local test backend, checking both the screens and
 * what the server stored. The guest test walks from the complaint home through the contact form,
 * the type and reason lists and submit, to the success dialog that leads to registration. The
 * limit test checks the 255-character cap in the text box and on the server, calling HttpApi
 * directly. The query test creates two complaints on one waybill from different phones and expects
 * only the one matching both. request builds the shared complaint used here and in
 * FeedbackRecordTest.
 */
package com.ixvoro.android.teddyuser.complaints;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.feedback.FeedBackCreateReq;
import com.ixvoro.android.teddyuser.view.fragment.complaints.ComplaintMainFragment;
import com.ixvoro.android.teddyuser.view.fragment.complaints.ComplaintQueryFragment;
import com.ixvoro.android.teddyuser.view.fragment.register.NewRegisterStepOneFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import backend.FeedbackApi;

import static com.ixvoro.android.teddyuser.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // There is no login here, so every test runs as a guest.
        server = TestBackend.start();
    }

    /**
     * Reads the server's stored feedback, so the assertions check what was actually saved.
     */
    private FeedbackApi feedback() {
        return server.area(FeedbackApi.class);
    }

    /** A guest reaches the form from the complaint home, picks a type and reason, submits, then is offered registration. */
    @Test
    public void guestSubmitsComplaint() {
        BestActivity main = open(new ComplaintMainFragment());
        click(main.findViewById(R.id.tvComplaint));
        BestActivity form = next();
        type(form, R.id.etName, "Somchai");
        type(form, R.id.etPhone, "0812345678");
        type(form, R.id.etOrderNumber, "TH0001");
        click(form.findViewById(R.id.btnNext));
        BestActivity submit = next();
        // The type list loads from the server, and four types are expected before one is chosen.
        waitFor(() -> rows(submit, R.id.listComplaintType) == 4);
        // Row 1 chooses the second type, whose reasons then load into the sub list.
        click(row(submit, R.id.listComplaintType, 1));
        waitFor(() -> rows(submit, R.id.listSubComplaintType) == 3);
        click(row(submit, R.id.listSubComplaintType, 1));
        type(submit, R.id.etDetail, "The box was crushed");
        click(submit.findViewById(R.id.btnSubmit));
        // The save on the server and the dialog on screen can happen at different times, so the
        // test waits for each.
        waitFor(() -> feedback().feedbacks().size() == 1);
        waitFor(() -> successDialog() != null);

        List<FeedbackApi.Feedback> list = feedback().feedbacks();
        assertEquals(1, list.size());
        FeedbackApi.Feedback f = list.get(0);
        // A guest complaint is stored with user id 0.
        assertEquals(0, f.userId);
        assertEquals("TH0001", f.wayBill);
        assertEquals("0202", f.reason);
        assertEquals("Parcel lost", f.reasonName);
        assertEquals("The box was crushed", f.detailDesc);

        // The success dialog's button closes the form and opens the first registration step.
        click(successDialog().findViewById(R.id.btnSubmit));
        assertTrue(submit.isFinishing());
        BestActivity register = next();
        fragment(register, NewRegisterStepOneFragment.class);
    }

    /** The description box takes at most 255 characters, and the server refuses a longer one. */
    @Test
    public void descriptionLimit() {
        BestActivity main = open(new ComplaintMainFragment());
        click(main.findViewById(R.id.tvComplaint));
        BestActivity form = next();
        type(form, R.id.etName, "Somchai");
        type(form, R.id.etPhone, "0812345678");
        type(form, R.id.etOrderNumber, "TH0001");
        click(form.findViewById(R.id.btnNext));
        BestActivity submit = next();
        StringBuilder text = new StringBuilder();
        // 300 characters, above the limit, to show that the box cuts the text.
        for (int i = 0; i < 300; i++) text.append('a');
        type(submit, R.id.etDetail, text.toString());
        assertEquals(255, ((EditText) submit.findViewById(R.id.etDetail)).length());
        // The counter shows the kept length against the cap.
        assertEquals("255/255", text(submit, R.id.tvCount));

        FeedBackCreateReq req = request("TH0001", "0812345678");
        // 256 is one past the cap and the server must refuse it, while 255 passes. This shows the
        // limit is enforced on the server as well as in the box.
        req.setDetailDesc(text.substring(0, 256));
        assertFalse(HttpApi.createFeedBackNoLogin(req).execute().isSuccess());
        req.setDetailDesc(text.substring(0, 255));
        assertTrue(HttpApi.createFeedBackNoLogin(req).execute().isSuccess());
    }

    /** Without login, complaints are found by phone and waybill together. */
    @Test
    public void guestQueriesComplaints() {
        // Same waybill, two phones, so the query must match phone and waybill together to return
        // only one complaint.
        assertTrue(HttpApi.createFeedBackNoLogin(request("TH0002", "0811111111")).execute().isSuccess());
        assertTrue(HttpApi.createFeedBackNoLogin(request("TH0002", "0822222222")).execute().isSuccess());
        // Closing the first stored complaint makes it show as processed.
        feedback().close(feedback().feedbacks().get(0), "Refunded");

        BestActivity query = open(new ComplaintQueryFragment());
        type(query, R.id.etPhone, "0811111111");
        type(query, R.id.etOrderNumber, "TH0002");
        click(query.findViewById(R.id.btnNext));
        BestActivity result = next();
        // Only the complaint with both this phone and this waybill is expected.
        waitFor(() -> rows(result, R.id.list) == 1);
        android.view.View item = row(result, R.id.list, 0);
        // The type appears after a label ending in a colon, so only the suffix is checked.
        assertTrue(((TextView) item.findViewById(R.id.tvProblemType)).getText().toString().endsWith(":Delivery"));
        // processed shows in green
        assertEquals(0xFF0AC9B7, ((TextView) item.findViewById(R.id.tvProblemStatus)).getCurrentTextColor());
        assertEquals(":TH0002", ((TextView) item.findViewById(R.id.tvFeedbackIdOrOrderId)).getText().toString());
        String time = ((TextView) item.findViewById(R.id.tvCreateTime)).getText().toString();
        assertTrue(time, time.matches("[^:]+: \\d+/\\d+/\\d{4} [\\d:]+")); // the label and the time once
        assertNotNull(findText(item, "Parcel delivered late"));
    }

    /** The success dialog (DialogComplaintSuccessBinding) once it shows. */
    private static Dialog successDialog() {
        // The first listed dialog that is still showing and has a btnSubmit is taken as the
        // success dialog. The result is null until then, so callers poll.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnSubmit) != null) return d;
        }
        return null;
    }

    /**
     * Builds a complete complaint with a fixed type and reason. wayBill and phone vary so that
     * tests can tell complaints apart.
     */
    static FeedBackCreateReq request(String wayBill, String phone) {
        FeedBackCreateReq req = new FeedBackCreateReq();
        req.setName("Somchai");
        req.setPhone(phone);
        req.setWayBill(wayBill);
        req.setType("01");
        req.setTypeName("Delivery");
        req.setReason("0101");
        req.setReasonName("Parcel delivered late");
        req.setDetailDesc("Two days late");
        return req;
    }
}
