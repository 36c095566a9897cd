/*
 * Slides a bottom navigation bar out of view and back in response to nested scrolls inside a
 * CoordinatorLayout. onLayoutChild records the bar's height as the hidden offset.
 * onStartNestedScroll accepts only vertical scrolls. onNestedScroll then picks hide or show from
 * the sign of the consumed vertical distance.
 */
package com.fentefen.hair;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

// Hides the bottom navigation while scrolling down and shows it again when scrolling up.
public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {
    /**
     * Set from the child's height at every layout pass, so translating by it puts the bar just
     * below its own bottom edge. It stays 0 until the first layout.
     */
    private int hiddenTranslationY;

    private void hideBottomNav(BottomNavigationView bottomNavigation) {
        bottomNavigation.clearAnimation();
        bottomNavigation.animate().translationY(hiddenTranslationY).setDuration(200L);
    }

    private void showBottomNav(BottomNavigationView bottomNavigation) {
        bottomNavigation.clearAnimation();
        bottomNavigation.animate().translationY(0).setDuration(200L);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, BottomNavigationView child, int layoutDirection) {
        hiddenTranslationY = child.getHeight();
        return super.onLayoutChild(coordinatorLayout, child, layoutDirection);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only the consumed distance counts, so dyConsumed 12 hides the bar, -12 shows it, and 0
        // leaves it where it is.
        if(dyConsumed>0){
            hideBottomNav(child);
        }else if(dyConsumed<0){
            showBottomNav(child);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int axes) {
        // This is an equality test, so a scroll reporting both axes (vertical | horizontal) is
        // declined and never reaches onNestedScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

}
