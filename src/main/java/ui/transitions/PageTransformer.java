/*
 * Maps a page's scroll position to one of many visual transitions, chosen by the style number
 * fixed at construction. Every branch first runs the base class transformPage and then changes the
 * page only when shouldHidePage returns true for it. Position 0 is the settled page; negative
 * positions are called left here and positive ones right, and many branches make pages beyond ±1
 * fully transparent. Many branches hold the page with a translation of minus position times width,
 * then apply their own pivot, scale, rotation, alpha or visibility. Each branch sets only the
 * properties it uses, so any other property keeps its previous value.
 */
package ui.transitions;

import android.view.View;

import com.ralsarix.ilauncher.lite.custom.ViewBlur;

import app.consent.ConsentAnimator;

public final class PageTransformer extends ConsentAnimator {
    /**
     * Fixed at construction; values 0 to 28 pick a numbered branch and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int style;

    public PageTransformer(ViewBlur blurView, View[] itemsView, int style) {
        super(blurView, itemsView);
        this.style = style;
    }

    // Each style value selects a different page transition.
    @Override 
    public final void transformPage(View page, float position) {
        float pageHeight4;
        float scaleFactor3;
        float pageWidth6;
        float scaleFactor4;
        float scaleFactor5;
        float alpha;
        // Constant 1 used by styles 3 and 15 as the full scale.
        float f = 1.0f;
        switch (this.style) {
            case 0:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Left pages scale from their left edge and the others from their right edge;
                    // width shrinks linearly, so position -0.25 gives scaleX 0.75 and 0.4 gives
                    // 0.6.
                    page.setPivotX(position < 0.0f ? 0.0f : page.getWidth());
                    page.setScaleX(position < 0.0f ? position + 1.0f : 1.0f - position);
                }
                break;
            case 1:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Shifts the page by minus its position times its width, e.g. position 0.5 on
                    // a 400 px page moves it -200 px.
                    page.setTranslationX((-position) * page.getWidth());
                    // Within half a page the page shows and shrinks to 1 minus the offset; past
                    // half it is removed from layout with GONE. At exactly ±0.5 neither branch
                    // runs, so visibility and scale keep their previous values.
                    if (Math.abs(position) < 0.5d) {
                        page.setVisibility(View.VISIBLE);
                        page.setScaleX(1.0f - Math.abs(position));
                        page.setScaleY(1.0f - Math.abs(position));
                    } else if (Math.abs(position) > 0.5d) {
                        page.setVisibility(View.GONE);
                    }
                    // Left pages turn 360 times the remaining distance and right pages the
                    // negative: position -0.25 gives 270, 0 gives 360, a full turn that looks
                    // unrotated, and 0.25 gives -270.
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        page.setRotation(360.0f * (1.0f - Math.abs(position)));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotation((1.0f - Math.abs(position)) * (-360.0f));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 2:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    float pageWidth10 = page.getWidth();
                    // Outside [-1, 1] the page is transparent; inside, left and right pages follow
                    // different rules.
                    if (!(position >= -1.0f && position <= 1.0f)) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        // Left pages fade with position + 1 and scale between 0.75 and 1: position
                        // -0.5 gives alpha 0.5 and scale 0.875.
                        page.setAlpha(position + 1.0f);
                        page.setTranslationX((-position) * pageWidth10);
                        float scaleFactor8 = ((1.0f - Math.abs(position)) * 0.25f) + 0.75f;
                        page.setScaleX(scaleFactor8);
                        page.setScaleY(scaleFactor8);
                    } else if (position > 0.5d && position <= 1.0f) {
                        page.setAlpha(0.0f);
                        page.setTranslationX((-position) * pageWidth10);
                    } else if (position > 0.3d && position <= 0.5d) {
                        page.setAlpha(1.0f);
                        page.setTranslationX(position * pageWidth10);
                        // Between 0.3 and 0.5 the scale is held at its 0.75 floor.
                        page.setScaleX(0.75f);
                        page.setScaleY(0.75f);
                    } else if (position <= 0.3d) {
                        page.setAlpha(1.0f);
                        page.setTranslationX(position * pageWidth10);
                        // Scale is 0.75 plus the distance below 0.3, capped at 0.25: position 0.1
                        // gives 0.95 and position 0 gives 1.0.
                        float scaleFactor9 = Math.min((float) (0.3d - position), 0.25f) + 0.75f;
                        page.setScaleX(scaleFactor9);
                        page.setScaleY(scaleFactor9);
                    }
                }
                break;
            case 3:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    float pageHeight11 = page.getHeight();
                    float pageWidth11 = page.getWidth();
                    if (position < 0.0f) {
                        // Left pages keep full size; right pages shrink to |1 - position| with a
                        // 0.5 floor, so 0.3 gives 0.7 and 0.8 gives 0.5.
                        scaleFactor5 = f;
                    } else {
                        scaleFactor5 = Math.abs(f - position);
                    }
                    float pageScale = Math.max(scaleFactor5, 0.5f);
                    page.setScaleX(pageScale);
                    page.setScaleY(pageScale);
                    page.setPivotX(0.5f * pageWidth11);
                    page.setPivotY(pageHeight11 * 0.5f);
                    // Left pages slide by position times width, e.g. -0.5 on a 400 px page gives
                    // -200; right pages move back a quarter of their offset, so 0.4 gives -40.
                    if (position < 0.0f) {
                        page.setTranslationX(position * pageWidth11);
                    } else {
                        page.setTranslationX((-pageWidth11) * position * 0.25f);
                    }
                }
                break;
            case 4:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Same pinning and half-page visibility as style 1, except that an offset of
                    // exactly 0.5 counts as visible.
                    page.setTranslationX((-position) * page.getWidth());
                    if (Math.abs(position) <= 0.5d) {
                        page.setVisibility(View.VISIBLE);
                        page.setScaleX(1.0f - Math.abs(position));
                        page.setScaleY(1.0f - Math.abs(position));
                    } else if (Math.abs(position) > 0.5d) {
                        page.setVisibility(View.GONE);
                    }
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        // Unlike style 1 the turn grows with the offset, so the settled page is
                        // unrotated; position -0.25 gives 90 and 0.25 gives -90.
                        page.setRotation(360.0f * Math.abs(position));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotation((-360.0f) * Math.abs(position));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 5:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Only the second camera distance, ten times the page height, stays in effect;
                    // an 800 px page gets 8000.
                    page.setCameraDistance(20000.0f);
                    page.setCameraDistance(page.getHeight() * 10);
                    // Left pages hinge on their right edge and the others on their left edge, both
                    // at mid height.
                    if (position < 0.0f) {
                        page.setPivotX(page.getWidth());
                    } else {
                        page.setPivotX(0.0f);
                    }
                    page.setPivotY(page.getHeight() / 2.0f);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        // Y rotation is minus position times 90, so -0.5 gives 45 and 0.5 gives
                        // -45, reaching a right angle at ±1.
                        page.setRotationY((-position) * 90.0f);
                    } else {
                        page.setAlpha(0.0f);
                    }
                    // Both branches apply the same height scale, 1 minus the offset with a 0.4
                    // floor: 0.3 gives 0.7 and 0.8 gives 0.4; beyond ±1 scaleY is left unchanged.
                    float scale2 = Math.max(0.4f, 1.0f - Math.abs(position));
                    if (Math.abs(position) <= 0.5d) {
                        page.setScaleY(scale2);
                    } else if (Math.abs(position) <= 1.0f) {
                        page.setScaleY(scale2);
                    }
                }
                break;
            case 6:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Style 6 matches style 5 apart from the height scale.
                    page.setCameraDistance(20000.0f);
                    page.setCameraDistance(page.getHeight() * 10);
                    if (position < 0.0f) {
                        page.setPivotX(page.getWidth());
                    } else {
                        page.setPivotX(0.0f);
                    }
                    page.setPivotY(page.getHeight() / 2.0f);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationY((-position) * 90.0f);
                    } else {
                        page.setAlpha(0.0f);
                    }
                    if (Math.abs(position) <= 0.5d) {
                        page.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    } else if (Math.abs(position) <= 1.0f) {
                        // Past half a page the height scale uses the offset itself, so it bottoms
                        // out at 0.5 at offset 0.5 and grows back to 1 at ±1; 0.8 gives 0.8.
                        page.setScaleY(Math.max(0.4f, Math.abs(position)));
                    }
                }
                break;
            case 7:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Style 7 is style 5's hinge rotation without any scaling.
                    page.setCameraDistance(20000.0f);
                    page.setCameraDistance(page.getHeight() * 10);
                    if (position < 0.0f) {
                        page.setPivotX(page.getWidth());
                    } else {
                        page.setPivotX(0.0f);
                    }
                    page.setPivotY(page.getHeight() / 2.0f);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationY((-position) * 90.0f);
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 8:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Styles 8 to 10 mirror styles 5 to 7 with a nearer camera of 4.5 times the
                    // page height, which strengthens the perspective, and a reversed turn
                    // direction.
                    page.setCameraDistance(page.getHeight() * 4.5f);
                    if (position < 0.0f) {
                        page.setPivotX(page.getWidth());
                    } else {
                        page.setPivotX(0.0f);
                    }
                    page.setPivotY(page.getHeight() / 2.0f);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        // Rotation has the opposite sign from style 5: position -0.5 gives -45 and
                        // 0.5 gives 45.
                        page.setRotationY(90.0f * position);
                    } else {
                        page.setAlpha(0.0f);
                    }
                    // Same 0.4-floored height scale as style 5.
                    float scale3 = Math.max(0.4f, 1.0f - Math.abs(position));
                    if (Math.abs(position) <= 0.5d) {
                        page.setScaleY(scale3);
                    } else if (Math.abs(position) <= 1.0f) {
                        page.setScaleY(scale3);
                    }
                }
                break;
            case 9:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setCameraDistance(page.getHeight() * 4.5f);
                    if (position < 0.0f) {
                        page.setPivotX(page.getWidth());
                    } else {
                        page.setPivotX(0.0f);
                    }
                    page.setPivotY(page.getHeight() / 2.0f);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationY(90.0f * position);
                    } else {
                        page.setAlpha(0.0f);
                    }
                    if (Math.abs(position) <= 0.5d) {
                        page.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    } else if (Math.abs(position) <= 1.0f) {
                        // Same rebound as style 6: offset 0.8 gives scaleY 0.8.
                        page.setScaleY(Math.max(0.4f, Math.abs(position)));
                    }
                }
                break;
            case 10:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Rotation only, with no scaling, mirroring style 7.
                    page.setCameraDistance(page.getHeight() * 4.5f);
                    if (position < 0.0f) {
                        page.setPivotX(page.getWidth());
                    } else {
                        page.setPivotX(0.0f);
                    }
                    page.setPivotY(page.getHeight() / 2.0f);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationY(90.0f * position);
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 11:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Left pages are reset to full size with no offset, while right pages are held
                    // in place and fade and shrink together: position 0.25 gives alpha and scale
                    // 0.75.
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        page.setTranslationX(0.0f);
                        page.setScaleX(1.0f);
                        page.setScaleY(1.0f);
                    } else if (position <= 1.0f) {
                        page.setTranslationX((-position) * page.getWidth());
                        page.setAlpha(1.0f - Math.abs(position));
                        page.setScaleX(1.0f - Math.abs(position));
                        page.setScaleY(1.0f - Math.abs(position));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 12:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Holds the page in place and cross-fades by offset: ±0.5 gives alpha 0.5 and
                    // ±1 gives 0.
                    page.setTranslationX((-position) * page.getWidth());
                    page.setAlpha(1.0f - Math.abs(position));
                }
                break;
            case 13:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setTranslationX((-position) * page.getWidth());
                    page.setPivotX(0.0f);
                    // The division is done on ints before conversion to float, so an odd height
                    // such as 801 gives pivot 400.
                    page.setPivotY(page.getHeight() / 2);
                    page.setCameraDistance(20000.0f);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        // Left pages turn -120 times the offset and right pages +120 times:
                        // position 0.5 gives 60, and at ±1 the page is turned 120 degrees.
                        page.setRotationY((-120.0f) * Math.abs(position));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationY(120.0f * Math.abs(position));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 14:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Same pinning and half-page visibility rule as style 1.
                    page.setTranslationX((-position) * page.getWidth());
                    if (Math.abs(position) < 0.5d) {
                        page.setVisibility(View.VISIBLE);
                        page.setScaleX(1.0f - Math.abs(position));
                        page.setScaleY(1.0f - Math.abs(position));
                    } else if (Math.abs(position) > 0.5d) {
                        page.setVisibility(View.GONE);
                    }
                    // Seventh power of the offset, so the spin starts slowly and speeds up
                    float Sqr4 = Math.abs(position) * Math.abs(position) * Math.abs(position) * Math.abs(position) * Math.abs(position) * Math.abs(position) * Math.abs(position);
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        // At offset 0.1 the power is 1e-7 and the turn about 0.0036 degrees; at
                        // 0.5 it is 0.0078125 and the turn 281.25 degrees, though past 0.5 the
                        // page is already GONE.
                        page.setRotation(36000.0f * Sqr4);
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotation(-36000.0f * Sqr4);
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 15:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    float pageHeight12 = page.getHeight();
                    float pageWidth12 = page.getWidth();
                    // Style 15 mirrors style 3: right pages keep full size and slide by position
                    // times width, while left pages shrink to |1 + position| with a 0.5 floor.
                    if (position > 0.0f) {
                        scaleFactor4 = f;
                    } else {
                        scaleFactor4 = Math.abs(f + position);
                    }
                    float pageScale2 = Math.max(scaleFactor4, 0.5f);
                    page.setScaleX(pageScale2);
                    page.setScaleY(pageScale2);
                    page.setPivotX(0.5f * pageWidth12);
                    page.setPivotY(pageHeight12 * 0.5f);
                    if (position > 0.0f) {
                        page.setTranslationX(position * pageWidth12);
                    } else {
                        // Left pages move a quarter of their offset the other way: position -0.4
                        // on a 400 px page gives +40 with scale 0.6.
                        page.setTranslationX((-pageWidth12) * position * 0.25f);
                    }
                }
                break;
            case 16:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setTranslationX((-position) * page.getWidth());
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        // Left pages hinge on their left edge and turn +90 times the offset, right
                        // pages hinge on their right edge and turn -90 times it, so -0.5 gives 45
                        // and 0.5 gives -45.
                        page.setPivotX(0.0f);
                        page.setRotationY(90.0f * Math.abs(position));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setPivotX(page.getWidth());
                        page.setRotationY((-90.0f) * Math.abs(position));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 17:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setTranslationX((-position) * page.getWidth());
                    // INVISIBLE hides the page but keeps its layout space, unlike the GONE used by
                    // styles 1 and 4; only offsets strictly within ±0.5 are shown.
                    page.setCameraDistance(12000.0f);
                    if (position < 0.5d && position > -0.5d) {
                        page.setVisibility(View.VISIBLE);
                    } else {
                        page.setVisibility(View.INVISIBLE);
                    }
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        // The turn is 180 times (2 minus the offset): position 0 gives 360, a full
                        // turn that looks flat, -0.4 gives 288, and the ±0.5 cutoff gives ±270,
                        // where the page is edge-on as it is hidden.
                        page.setRotationY(180.0f * ((1.0f - Math.abs(position)) + 1.0f));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationY((-180.0f) * ((1.0f - Math.abs(position)) + 1.0f));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 18:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Identical to style 12: the page is held in place and its alpha falls
                    // linearly with the offset.
                    page.setTranslationX((-position) * page.getWidth());
                    page.setAlpha(1.0f - Math.abs(position));
                }
                break;
            case 19:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Style 1's pinning, scaling and half-page visibility with no rotation or
                    // alpha change.
                    page.setTranslationX((-position) * page.getWidth());
                    if (Math.abs(position) < 0.5d) {
                        page.setVisibility(View.VISIBLE);
                        page.setScaleX(1.0f - Math.abs(position));
                        page.setScaleY(1.0f - Math.abs(position));
                    } else if (Math.abs(position) > 0.5d) {
                        page.setVisibility(View.GONE);
                    }
                }
                break;
            case 20:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    float width4 = page.getWidth();
                    float height2 = page.getHeight();
                    page.setPivotX(width4 * 0.5f);
                    page.setPivotY(height2);
                    // The two factors multiply to 18.75 times position, hinged at bottom centre:
                    // position 1 gives 18.75 degrees and -0.4 gives -7.5.
                    page.setRotation((position * (-15.0f)) * (-1.25f));
                }
                break;
            case 21:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setPivotX(page.getWidth() * 0.5f);
                    page.setPivotY(0.0f);
                    // Clears any translation set earlier and tilts about the top centre by -15
                    // times position, so 0.4 gives -6 degrees.
                    page.setTranslationX(0.0f);
                    page.setRotation(position * (-15.0f));
                }
                break;
            case 22:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setTranslationX((-position) * page.getWidth());
                    page.setCameraDistance(12000.0f);
                    if (position < 0.5d && position > -0.5d) {
                        page.setVisibility(View.VISIBLE);
                    } else {
                        page.setVisibility(View.INVISIBLE);
                    }
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        // Style 17 with a factor of 900: position 0 gives 1800, five full turns;
                        // 0.4 gives 1440, four turns that look flat; the ±0.5 cutoff gives 1350,
                        // edge-on at 270 past three turns.
                        page.setRotationY(900.0f * ((1.0f - Math.abs(position)) + 1.0f));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationY((-900.0f) * ((1.0f - Math.abs(position)) + 1.0f));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 23:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    // Left pages stay put at Z 0; right pages in (0, 1] are held by minus position
                    // times width and lowered to Z -1 so they draw beneath siblings at Z 0; past
                    // ±1 translation is reset but Z is untouched.
                    if (position < -1.0f) {
                        page.setTranslationX(0.0f);
                    } else if (position <= 0.0f) {
                        page.setTranslationX(0.0f);
                        page.setTranslationZ(0.0f);
                    } else if (position <= 1.0f) {
                        page.setTranslationX((-position) * page.getWidth());
                        page.setTranslationZ(-1.0f);
                    } else {
                        page.setTranslationX(0.0f);
                    }
                }
                break;
            case 24:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setTranslationX((-position) * page.getWidth());
                    page.setCameraDistance(20000.0f);
                    if (position < 0.5d && position > -0.5d) {
                        page.setVisibility(View.VISIBLE);
                    } else {
                        page.setVisibility(View.INVISIBLE);
                    }
                    // Width and height scale to 1 minus the offset with a 0.4 floor; position 0.25
                    // gives 0.75.
                    float scale4 = Math.max(0.4f, 1.0f - Math.abs(position));
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        page.setScaleX(scale4);
                        page.setScaleY(scale4);
                        // X rotation is 1080 times (2 minus the offset): 0 gives 2160, six full
                        // turns, and ±0.5 gives 1620, half a turn past four; the Y shift of -1000
                        // times the offset lifts the page 250 px at ±0.25.
                        page.setRotationX(1080.0f * ((1.0f - Math.abs(position)) + 1.0f));
                        page.setTranslationY((-1000.0f) * Math.abs(position));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setScaleX(scale4);
                        page.setScaleY(scale4);
                        page.setRotationX((-1080.0f) * ((1.0f - Math.abs(position)) + 1.0f));
                        page.setTranslationY((-1000.0f) * Math.abs(position));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 25:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setTranslationX((-position) * page.getWidth());
                    page.setCameraDistance(20000.0f);
                    if (position < 0.5d && position > -0.5d) {
                        page.setVisibility(View.VISIBLE);
                    } else {
                        page.setVisibility(View.INVISIBLE);
                    }
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        // Style 17's flip moved to the X axis: position -0.4 gives 288 degrees and
                        // the ±0.5 cutoff gives ±270.
                        page.setRotationX(180.0f * ((1.0f - Math.abs(position)) + 1.0f));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationX((-180.0f) * ((1.0f - Math.abs(position)) + 1.0f));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 26:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    page.setTranslationX((-position) * page.getWidth());
                    // A camera distance this large leaves almost no perspective, so the same
                    // X-axis flip as style 25 reads as a flat vertical squash.
                    page.setCameraDistance(1.0E9f);
                    if (position < 0.5d && position > -0.5d) {
                        page.setVisibility(View.VISIBLE);
                    } else {
                        page.setVisibility(View.INVISIBLE);
                    }
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 0.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationX(180.0f * ((1.0f - Math.abs(position)) + 1.0f));
                    } else if (position <= 1.0f) {
                        page.setAlpha(1.0f);
                        page.setRotationX((-180.0f) * ((1.0f - Math.abs(position)) + 1.0f));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
            case 27:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    if (position < 0.0f) {
                        // Left pages scale to position + 1 and right pages to |1 - position|, both
                        // about the page centre, so -0.3 and 0.3 each give 0.7.
                        scaleFactor3 = position + 1.0f;
                    } else {
                        scaleFactor3 = Math.abs(1.0f - position);
                    }
                    page.setScaleX(scaleFactor3);
                    page.setScaleY(scaleFactor3);
                    page.setPivotX(page.getWidth() * 0.5f);
                    page.setPivotY(page.getHeight() * 0.5f);
                    if (!(position >= -1.0f && position <= 1.0f)) {
                        alpha = 0.0f;
                    } else {
                        // Inside [-1, 1] the alpha works out to 2 minus the scale, so a settled
                        // page at scale 1 gets alpha 1; outside that range it is 0.
                        alpha = 1.0f - (scaleFactor3 - 1.0f);
                    }
                    page.setAlpha(alpha);
                }
                break;
            case 28:
                super.transformPage(page, position);
                if (shouldHidePage(page, position) && (position >= -1.0f || position <= 1.0f)) {
                    float pageHeight13 = page.getHeight();
                    // Scale is 1 minus the offset with a 0.85 floor, reached from offset 0.15 on:
                    // position 0.1 gives 0.9.
                    float scaleFactor10 = Math.max(0.85f, 1.0f - Math.abs(position));
                    // These are half the space freed by scaling on each axis; a 1000 by 800 page
                    // at scale 0.9 gives 50 horizontally and 40 vertically.
                    pageHeight4 = (pageHeight13 * (1.0f - scaleFactor10)) / 2.0f;
                    pageWidth6 = (page.getWidth() * (1.0f - scaleFactor10)) / 2.0f;
                    page.setPivotY(0.5f * pageHeight13);
                    // Continuing that example, a left page moves 50 - 40 / 2 = +30 px and a right
                    // page -30 px.
                    if (position < 0.0f) {
                        page.setTranslationX(pageWidth6 - (pageHeight4 / 2.0f));
                    } else {
                        page.setTranslationX((-pageWidth6) + (pageHeight4 / 2.0f));
                    }
                    page.setScaleX(scaleFactor10);
                    page.setScaleY(scaleFactor10);
                    // Alpha maps the scale range 0.85 to 1 onto 0.5 to 1: scale 0.9 gives about
                    // 0.67 and the 0.85 floor gives 0.5.
                    page.setAlpha(((scaleFactor10 - 0.85f) / 0.14999998f) * 0.5f + 0.5f);
                }
                break;
            default:
                super.transformPage(page, position);
                if (shouldHidePage(page, position)) {
                    if (position < -1.0f) {
                        page.setAlpha(0.0f);
                    } else if (position <= 1.0f) {
                        // The default style shrinks to 1 minus the offset with a 0.65 floor and
                        // fades with a 0.3 floor: position 0.5 gives scale 0.65 and alpha 0.5, and
                        // beyond ±1 the page is transparent.
                        float scale5 = Math.max(0.65f, 1.0f - Math.abs(position));
                        page.setScaleX(scale5);
                        page.setScaleY(scale5);
                        page.setAlpha(Math.max(0.3f, 1.0f - Math.abs(position)));
                    } else {
                        page.setAlpha(0.0f);
                    }
                }
                break;
        }
    }
}
