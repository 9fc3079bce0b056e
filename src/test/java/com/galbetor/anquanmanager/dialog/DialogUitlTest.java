/*
 * Drives the two list dialogs of DialogUitl inside a Robolectric activity and records what their
 * callbacks hand back in the shared picked list. tapRow lays out a dialog's ListView before
 * clicking a row, and each test then compares picked's string form with the text the callback
 * should have produced.
 */
package com.galbetor.anquanmanager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.EntityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUitlTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> picked = new ArrayList<>();

    /**
     * Measuring and laying out in a fixed 480×2000 box gives the list rows to click;
     * performItemClick with a null view passes the position as both position and id.
     */
    private static void tapRow(Dialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.list_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.performItemClick(null, position, position);
    }

    @Test
    public void aListOfStringResourcesHandsBackTheRowPicked() {
        DialogUitl.showStringArrayDialog(activity, new Integer[]{R.string.camera, R.string.alumb},
                (text, position) -> picked.add(text + "@" + position));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog, 1);
        // Row 1 holds the second resource, so the callback gets that string with position 1
        // ("<text>@1"), and the dialog must be closed after the pick.
        assertEquals("[" + activity.getString(R.string.alumb) + "@1]", picked.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMultiSelectHandsBackTheTickedNamesAndValues() {
        List<EntityBean> beans = new ArrayList<>();
        for (String s : new String[]{"A", "B", "C"}) {
            EntityBean bean = new EntityBean();
            bean.setName("name" + s);
            bean.setValue("v" + s);
            beans.add(bean);
        }
        DialogUitl.showStringListDialog33(activity, beans, (text, value, position) -> picked.add(text + "|" + value));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The taps go 0, 2, 0, 1, so the second tap on row 0 unticks it and only B and C stay
        // ticked; the expected text lists them in row order, not in the order they were ticked,
        // with names and values each joined by commas.
        tapRow(dialog, 0);
        tapRow(dialog, 2);
        tapRow(dialog, 0);
        tapRow(dialog, 1);
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("[nameB,nameC|vB,vC]", picked.toString());
    }
}
