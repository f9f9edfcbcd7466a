/*
 * Exercises the bank-account screens used for COD remittance against a local test backend, with a
 * user logged in before each test. One test covers the whole cycle: the empty list, the
 * new-account form with its bank choice, an SMS code read from the server's record, submit, the
 * new list row, and deletion through a code dialog and a confirmation, ending with the server
 * holding no accounts. The other test submits a number whose length the chosen bank does not allow
 * and expects a toast naming the allowed lengths, with no account stored. chooseBank and dialog
 * are shared helpers that find the bank picker among the activity's fragments and select a row in
 * it.
 */
package com.ixvoro.android.teddyuser.cod;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestScreens;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.cod.CodAccountManageFragment;
import com.ixvoro.android.teddyuser.view.fragment.cod.NewAccountFragment;
import com.ixvoro.android.teddyuser.view.widget.ChoiceDialog;
import com.ixvoro.android.teddyuser.view.widget.PayPwdEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.ixvoro.android.teddyuser.TestScreens.click;
import static com.ixvoro.android.teddyuser.TestScreens.layout;
import static com.ixvoro.android.teddyuser.TestScreens.next;
import static com.ixvoro.android.teddyuser.TestScreens.open;
import static com.ixvoro.android.teddyuser.TestScreens.text;
import static com.ixvoro.android.teddyuser.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Bank accounts for COD remittance; and the account-number length rule. */
@RunWith(RobolectricTestRunner.class)
public class CodAccountTest {
    /**
     * The same number is used to log in and to read the SMS codes the server sent.
     */
    private static final String PHONE = "0812345678";
    private BackendServer server;

    @Before
    public void setUp() {
        // Each test gets a fresh backend, so accounts saved in one test never show in another.
        server = TestBackend.start();
        TestBackend.loginAs(PHONE, "abc123");
    }

    @Test
    public void addsListsAndDeletesABankAccount() {
        BestActivity manage = open(new CodAccountManageFragment());
        // A visible empty view shows that the first list load has finished before the add button
        // is tapped.
        waitFor(() -> manage.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        click(manage.findViewById(R.id.btNewAccount));
        // next() returns the activity started by the tap, which here is the new-account form.
        BestActivity form = next();
        chooseBank(form, "Kasikornbank");
        ((EditText) form.findViewById(R.id.etBankNumber)).setText("1234567890");
        ((EditText) form.findViewById(R.id.etAccountOwner)).setText("Somchai Jaidee");
        click(form.findViewById(R.id.tvGetVerifyCode));
        // The verification code is read from the server's record of sent codes, so the test waits
        // until one exists.
        waitFor(() -> server.lastCode(PHONE) != null);
        ((EditText) form.findViewById(R.id.etVerifyCode)).setText(server.lastCode(PHONE));
        click(form.findViewById(R.id.btSubmit));
        // The form closes itself on success, and the manage screen's list is checked only after
        // that.
        waitFor(form::isFinishing);

        RecyclerView list = manage.findViewById(R.id.recyclerView);
        // RecyclerView adds child views only when it is laid out, so layout is forced on every
        // poll.
        waitFor(() -> {
            layout(manage);
            return list.getChildCount() == 1;
        });
        assertEquals("1234567890", text(manage, R.id.tvBankNumber));
        assertEquals("Kasikornbank", text(manage, R.id.tvBank));

        // delete: the 6-digit code dialog, then the confirmation
        click(list.getChildAt(0).findViewById(R.id.accountDeleteIb));
        Dialog verify = ShadowDialog.getLatestDialog();
        // lastCode already holds the code sent while adding the account, so waiting on it would
        // return at once. The outbox count grows only with the new send.
        int sent = server.outbox().size();
        click(verify.findViewById(R.id.send_code_btn));
        waitFor(() -> server.outbox().size() > sent);
        PayPwdEditText code = verify.findViewById(R.id.ppet);
        ((EditText) ((ViewGroup) code).getChildAt(0)).setText(server.lastCode(PHONE));
        // Idling lets the six-digit entry lead on to the confirmation dialog.
        TestScreens.idle();
        // The latest dialog is now the confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The deletion is checked on the server as well as in the adapter.
        assertEquals(0, server.area(backend.CodApi.class).accounts(server.findAccount(PHONE)).size());
    }

    @Test
    public void refusesAnAccountNumberOfAnotherLength() {
        BestActivity form = open(new NewAccountFragment());
        chooseBank(form, "Government Savings Bank");   // 12 or 15 digits
        ((EditText) form.findViewById(R.id.etBankNumber)).setText("1234567890123");
        ((EditText) form.findViewById(R.id.etAccountOwner)).setText("Somchai Jaidee");
        ((EditText) form.findViewById(R.id.etVerifyCode)).setText("123456");
        // The 13-digit number fits neither allowed length, so submit must stop at the toast.
        click(form.findViewById(R.id.btSubmit));
        // The expected text is built from the app's own format string filled with the allowed
        // lengths, so the check follows the resource wording.
        assertEquals(form.getString(R.string.msg_input_bank_account_rule, "12,15"), ShadowToast.getTextOfLatestToast());
        assertTrue(server.area(backend.CodApi.class).accounts(server.findAccount(PHONE)).isEmpty());
    }

    /** Taps the bank field, waits for the list from the server and picks the bank. */
    private static void chooseBank(BestActivity form, String bank) {
        click(form.findViewById(R.id.tvBank));
        // The bank list comes from the server, so the test waits until the picker fragment exists
        // and has a view.
        waitFor(() -> dialog(form) != null && dialog(form).getView() != null);
        ChoiceDialog<?> dialog = dialog(form);
        RecyclerView banks = dialog.getView().findViewById(R.id.recyclerView);
        waitFor(() -> {
            layout(form);
            // The picker's list sits in the dialog's own window, so it is measured and laid out by
            // hand at a fixed size on every poll until the bank's row appears.
            banks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            banks.layout(0, 0, 1080, 1920);
            return TestScreens.findText(banks, bank) != null;
        });
        View row = TestScreens.findText(banks, bank);
        while (row.getParent() != banks) row = (View) row.getParent();
        click(row);
        // Selecting a row does not apply it on its own. OK confirms the choice, and the form's
        // bank field must then show the name.
        click(dialog.getView().findViewById(R.id.btnOk));
        assertEquals(bank, text(form, R.id.tvBank));
    }

    private static ChoiceDialog<?> dialog(BestActivity activity) {
        // Returns the first ChoiceDialog among the activity's fragments, or null while none has
        // been added yet, so callers poll.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChoiceDialog) return (ChoiceDialog<?>) f;
        }
        return null;
    }
}
