/*
 * Checks the data-binding mapper on one update-dialog layout under the app theme. One test
 * inflates the layout through DataBindingUtil and checks that each bound field is the very view
 * found by id in the tree, and that the root's tag is cleared after binding. The other calls the
 * mapper directly with roots whose tag is missing or names another layout, and expects it to
 * throw.
 */
package com.master.timewarp;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;


import app.binding.UpdateBaseBinding;

import com.mycartooncharacter.princess.prince.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {
    /**
     * Wrapping the application in AppTheme lets the layout's theme attributes resolve under a
     * plain Application.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void inflatedBindingHoldsTheLayoutsViews() {
        UpdateBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.bottom_dialog_update_norequied, null, false);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.btnUpdate), binding.btnUpdate);
        assertSame(root.findViewById(R.id.tvVersion), binding.tvVersion);
        assertSame(root.findViewById(R.id.llDesUpdate2), binding.llDesUpdate2);
        assertNull(root.getTag());
    }

    @Test
    public void rootWithoutTheLayoutsTagIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new View(context);
        // A root with no tag is rejected with a RuntimeException.
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, untagged, R.layout.bottom_dialog_update_norequied));
        View wrongTag = new View(context);
        wrongTag.setTag("layout/activity_splash_0");
        // A tag naming a different layout is rejected with an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, wrongTag, R.layout.bottom_dialog_update_norequied));
    }
}
