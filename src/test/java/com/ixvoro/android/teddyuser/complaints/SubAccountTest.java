/*
 * Walks one scenario end to end against a local test backend. A main account adds a sub-account
 * from the user tab with an SMS code, and the server stores it at level 2. Search then narrows the
 * list, the sub-account logs in and no longer sees the sub-account entry, and the main account
 * deletes it again. Login switches mid-test through TestBackend.loginAs, and the list activity
 * opened earlier is reused after switching back.
 */
package com.ixvoro.android.teddyuser.complaints;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.fragment.subaccount.SubAccountFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.BackendServer;

import static com.ixvoro.android.teddyuser.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubAccountTest {

    /** From the user tab, the main account adds a sub-account with an SMS code, finds it, deletes another; the sub-account logs in as level 2. */
    @Test
    public void addListDeleteAndLogin() {
        BackendServer server = TestBackend.start();
        TestBackend.loginAs("0891111111", "abc123");

        BestActivity tab = open(new UserFragment());
        click(tab.findViewById(R.id.tvSubAccount));
        BestActivity list = next();
        fragment(list, SubAccountFragment.class);
        // A new main account starts with no sub-accounts.
        waitFor(() -> text(list, R.id.tvAccountCount).contains("0"));
        click(list.findViewById(R.id.btnAdd));
        BestActivity add = next();
        type(add, R.id.editPhone, "0892222222");
        click(add.findViewById(R.id.tvGetVerifyCode));
        // The code is taken from the server's record once it has been sent.
        waitFor(() -> server.lastCode("0892222222") != null);
        type(add, R.id.editVerifyCode, server.lastCode("0892222222"));
        type(add, R.id.editNickname, "Branch one");
        type(add, R.id.editPassword, "sub123");
        type(add, R.id.editConfirmPassword, "sub123");
        click(add.findViewById(R.id.btnAdd));
        waitFor(add::isFinishing);
        Account sub = server.findAccount("0892222222");
        // The server stores the added account at level 2 with the given nickname.
        assertEquals(2, sub.level);
        assertEquals("Branch one", sub.name);

        // The list is refreshed after the add screen closes.
        waitFor(() -> rows(list, R.id.list) == 1);
        assertTrue(text(list, R.id.tvAccountCount).contains("1"));
        type(list, R.id.editSearch, "nothing");
        ((android.widget.EditText) list.findViewById(R.id.editSearch)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        // No nickname contains "nothing", so the list is empty, and searching "Branch" brings the
        // row back.
        assertEquals(0, rows(list, R.id.list));
        type(list, R.id.editSearch, "Branch");
        ((android.widget.EditText) list.findViewById(R.id.editSearch)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, rows(list, R.id.list));

        // Logs in as the sub-account to check what it can see. This changes the app's login state
        // for the screens opened after it.
        TestBackend.loginAs("0892222222", "sub123");
        assertTrue(UserManager.isSubAccount());
        BestActivity subTab = open(new UserFragment());
        // The sub-account entry is hidden for a sub-account.
        assertEquals(android.view.View.GONE, subTab.findViewById(R.id.tvSubAccount).getVisibility());

        // Switches back to the main account before deleting, using the list screen opened earlier.
        TestBackend.loginAs("0891111111", "abc123");
        click(row(list, R.id.list, 0).findViewById(R.id.tvDelete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        // The account must disappear from the server first, then its row from the list.
        waitFor(() -> server.findAccount("0892222222") == null);
        waitFor(() -> rows(list, R.id.list) == 0);
    }
}
