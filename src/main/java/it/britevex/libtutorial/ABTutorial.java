/*
 * An activity that keeps a list of slide fragments, shows it in a ViewPager through an adapter
 * that reads the list on every request, and redraws a row of dots and the Skip, Next and Done
 * buttons from the pager's current item. addSlide and setIndicatorColor change that shared state
 * and end in updateControls, as do onCreate and each page selection, so the bar and dots follow
 * the list and position. Slides and colours can only be set after onCreate, because both paths
 * reach the pager and the views it finds.
 */
package it.britevex.libtutorial;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import it.britevex.customerarea.R;

/**
 * Hosts tutorial slides in a pager, with a dot per slide. Subclasses add their slides in onCreate,
 * after super.onCreate. Before the last slide the bar shows Skip and Next, on the last one Done.
 * onSkipPressed and onTutorialFinished are hooks for the subclass; onNextSlide moves on one slide.
 */
public class ABTutorial extends AppCompatActivity {
    /**
     * Read by the adapter by position; it is changed only through addSlide, which also tells the
     * adapter.
     */
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private LinearLayout indicator;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;
    private int selectedIndicatorColor = Color.DKGRAY;
    private int unselectedIndicatorColor = Color.LTGRAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_tutorial_activity);
        pager = findViewById(R.id.ab_tutorial_pager);
        indicator = findViewById(R.id.ab_tutorial_indicator);
        skipButton = findViewById(R.id.ab_tutorial_skip);
        nextButton = findViewById(R.id.ab_tutorial_next);
        doneButton = findViewById(R.id.ab_tutorial_done);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the slide on screen is resumed;
        // neighbours the pager keeps stay at started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls();
            }
        });
        // Skip passes the slide on screen, or null when no slide was added.
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton.setOnClickListener(v -> onNextSlide());
        doneButton.setOnClickListener(v -> onTutorialFinished());
        updateControls();
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        updateControls();
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateControls();
    }

    /**
     * Called by Skip with the slide on screen.
     */
    public void onSkipPressed(Fragment currentFragment) {
    }

    /**
     * Called by Next: shows the following slide.
     */
    public void onNextSlide() {
        // The button that calls this is hidden on the last slide, so from the bar the index never
        // passes the list.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /**
     * Called by Done on the last slide.
     */
    public void onTutorialFinished() {
    }

    private Fragment currentSlide() {
        // The pager's current item indexes the list directly; an empty list gives null instead.
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateControls() {
        int current = pager.getCurrentItem();
        // With no slides size - 1 is -1, so last is true and only Done shows; with 3 slides only
        // index 2 counts as last.
        boolean last = current >= slides.size() - 1;
        skipButton.setVisibility(last ? View.GONE : View.VISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);

        // The dots are rebuilt from scratch on each call, so their count follows the list size and
        // the highlighted one follows the current index.
        indicator.removeAllViews();
        // 8 dp in pixels: at density 2.0 each dot is 16 px wide with 8 px margin on each side, so
        // 16 px separate two dots.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < slides.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? selectedIndicatorColor : unselectedIndicatorColor);
            View view = new View(this);
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(view, params);
        }
    }
}
