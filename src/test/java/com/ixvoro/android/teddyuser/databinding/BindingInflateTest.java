package com.ixvoro.android.teddyuser.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.ixvoro.android.teddyuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateYieldsTheLayoutsImplAndBindFindsItAgain() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.about_view, null, false);

        assertTrue(binding instanceof AboutViewBindingImpl);
        AboutViewBinding about = (AboutViewBinding) binding;
        assertNotNull(about.tvBest);
        assertNotNull(about.tvVersionNumber);
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void expressViewStubInflatesTheActivationGuideBinding() {
        ExpressViewBinding express = DataBindingUtil.inflate(inflater, R.layout.express_view, null, false);
        assertNotNull(express.expressRv);
        assertNotNull(express.expressSr);

        express.llActivate.getViewStub().inflate();

        assertTrue(express.llActivate.isInflated());
        ExpressAssociationGuideBinding guide = (ExpressAssociationGuideBinding) express.llActivate.getBinding();
        assertTrue(guide instanceof ExpressAssociationGuideBindingImpl);
        assertNotNull(guide.btGoActivate);
    }
}
