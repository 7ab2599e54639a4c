package com.jalvitro.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.data.entity.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, new FrameLayout(context), false);
    }

    @Test
    public void inflateBindsViewsAndShowsVariable() {
        ItemCommonSwitchBinding binding = inflate(R.layout.item_common_switch);
        assertTrue(binding instanceof ItemCommonSwitchBindingImpl);
        assertSame(binding.getRoot(), binding.layoutRoot);
        assertEquals(R.id.tv_title, binding.tvTitle.getId());
        assertEquals(R.id.view_switch, binding.viewSwitch.getId());

        binding.setTitle("Sound");
        binding.setDesc("Plays a sound");
        binding.executePendingBindings();
        assertEquals("Sound", binding.tvTitle.getText().toString());
        assertEquals("Plays a sound", binding.tvDesc.getText().toString());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void boundClickReachesListenerThroughGeneratedCallback() {
        ItemGroupTabBinding binding = inflate(R.layout.item_group_tab);
        Group group = new Group();
        group.setGroupID("work");
        List<Group> clicked = new ArrayList<>();
        binding.setGroup(group);
        binding.setListener(clicked::add);
        binding.executePendingBindings();
        binding.getRoot().performClick();
        assertEquals(1, clicked.size());
        assertSame(group, clicked.get(0));
    }

    @Test
    public void viewsWithIdsAreMappedAndRebindRunsOnMainLooper() {
        ItemGroupTabBinding tab = inflate(R.layout.item_group_tab);
        assertNotNull(tab.selected);
        assertEquals(R.id.iv_add_group, tab.ivAddGroup.getId());

        ItemCommonSwitchBinding sw = inflate(R.layout.item_common_switch);
        sw.executePendingBindings();
        sw.setTitle("Later");
        assertTrue(sw.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        // a detached root waits; attaching it to a window runs the pending bindings
        assertEquals("", sw.tvTitle.getText().toString());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(sw.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Later", sw.tvTitle.getText().toString());
        assertFalse(sw.hasPendingBindings());
    }

    @Test
    public void includedLayoutsAreBoundIntoTheirSlots() {
        ActivityTodoBinding binding = inflate(R.layout.activity_todo);
        assertNotNull(binding.containerAd);
        assertNotNull(binding.containerSelectedFilter);
        View adRoot = binding.containerAd.getRoot();
        while (adRoot.getParent() instanceof View) adRoot = (View) adRoot.getParent();
        assertSame(binding.getRoot(), adRoot);
    }
}
