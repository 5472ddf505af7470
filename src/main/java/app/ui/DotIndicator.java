/*
 * Shows a horizontal, centered row of dot views and marks one as selected with a different
 * drawable. buildDots rebuilds the row from scratch and keeps the views in dots. The two setters
 * then recolor those views in place, so buildDots must run first. Dot size and spacing scale with
 * screen width.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;

import java.util.ArrayList;

public final class DotIndicator extends LinearLayout
{
    public final ArrayList dots;
    public int selectedDrawable;
    public int defaultDrawable;

    public DotIndicator(Context context)
    {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
            
        dots = new ArrayList();
        selectedDrawable = R.drawable.dot_choose;
        defaultDrawable = R.drawable.dot_default;
           
           
    }

    public final void buildDots(int selectedIndex, int totalDots)
    {
        removeAllViews();
        dots.clear();

        DisplayMetrics i= getResources().getDisplayMetrics();
        float factor = i.widthPixels;

        // At 1080 px wide each dot is 20 px square (20.52 truncated), with 15 px margins on each
        // side (15.12 truncated).
        final int margin = (int) (factor * 1.4F / 100);
        final int totalWith = (int) (factor * 1.9F / 100);
        // A selectedIndex outside 0..totalDots-1 leaves every dot in the default drawable; a
        // totalDots of 0 leaves the row empty.
        for (int i2 = 0; i2 < totalDots; i2++)
        {
            View dot = new View(this.getContext());

            if (i2 == selectedIndex)
                dot.setBackgroundResource(selectedDrawable);
            else
                dot.setBackgroundResource(defaultDrawable);

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(totalWith,totalWith);

            dotParams.setMargins(margin, 0, margin, 0);
            this.addView(dot, dotParams);
            dots.add(dot);
        }

    }

    public void setPageShow(int selectedPageIndex)
    {
        // Takes a 1-based page number, so page 1 selects dot 0; values below 1 or above the dot
        // count return without changing anything.
        selectedPageIndex = selectedPageIndex-1;
        if (selectedPageIndex < 0 || selectedPageIndex >= this.dots.size())
        {
            return;
        }
        for (int i = 0; i < this.dots.size(); i++)
        {
            if (i == selectedPageIndex)
            {
                ((View) this.dots.get(i)).setBackgroundResource(this.selectedDrawable);
            } else
            {
                ((View) this.dots.get(i)).setBackgroundResource(this.defaultDrawable);
            }
        }
    }
   

    public void setPageShowFolder(int selectedIndex)
    {
        // Takes a 0-based index with no range check; an out-of-range index resets every dot to the
        // default drawable.
        for (int index = 0; index < this.dots.size(); ++index)
        {
            if (index == selectedIndex)
            {
                ((View)this.dots.get(index)).setBackgroundResource(this.selectedDrawable);
            }
            else
            {
                ((View)this.dots.get(index)).setBackgroundResource(this.defaultDrawable);
            }
        }

    }
}
