package cn.refactor.lib.colordialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageDialogAdapterTest {

    @Test
    public void theOnlyMatchOfASearchIsShownAndReportedByItsPlaceInTheWholeList() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> picked = new ArrayList<>();
        LanguageDialogAdapter adapter = new LanguageDialogAdapter(app,
                new ArrayList<>(Arrays.asList("English", "French", "German")), 0,
                (item, position) -> picked.add(item + " " + position));
        LanguageDialogAdapter.ItemFilter filter = (LanguageDialogAdapter.ItemFilter) adapter.getFilter();
        filter.publishResults("ger", filter.performFiltering("ger"));

        assertEquals(1, adapter.getCount());
        RadioButton row = adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.tvLanguageName);
        assertEquals("German", row.getText().toString());
        assertFalse(row.isChecked());
        row.performClick();
        assertEquals(List.of("German 2"), picked);
    }
}
