// Stand-in for AppIntro's activity (com.github.appintro): shows the slides added with addSlide one
// at a time, with Skip, a position indicator, and Next (Done on the last slide); Skip and Done call
// onSkipPressed/onDonePressed with the slide shown. Page transformer, colour transitions and the
// indicator style are not drawn.
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tortator.ourtalk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int position;
    private TextView indicator;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides change only through Next, with no swiping as in AppIntro's pager, and the button
        // labels are fixed English text rather than translated strings.
        FrameLayout slide = new FrameLayout(this);
        slide.setId(R.id.appintro_slide);
        Button skip = new Button(this);
        skip.setText("Skip");
        skip.setOnClickListener(v -> onSkipPressed(slides.get(position)));
        indicator = new TextView(this);
        indicator.setGravity(Gravity.CENTER);
        next = new Button(this);
        next.setOnClickListener(v -> {
            if (position < slides.size() - 1) {
                show(position + 1);
            } else {
                onDonePressed(slides.get(position));
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(skip);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(next);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(slide, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    protected void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (slides.size() == 1) {
            show(0);
        } else {
            showPosition();
        }
    }

    private void show(int index) {
        position = index;
        getSupportFragmentManager().beginTransaction().replace(R.id.appintro_slide, slides.get(index)).commit();
        showPosition();
    }

    private void showPosition() {
        indicator.setText((position + 1) + " / " + slides.size());
        next.setText(position == slides.size() - 1 ? "Done" : "Next");
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    protected void setTransformer(AppIntroPageTransformerType transformer) {
    }

    protected void setColorTransitionsEnabled(boolean colorTransitionsEnabled) {
    }

    protected void setProgressIndicator() {
    }
}
