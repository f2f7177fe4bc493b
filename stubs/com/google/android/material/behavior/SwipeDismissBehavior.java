package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/** Stand-in for Material's SwipeDismissBehavior: the drag helper its settle runnable drives. */
public class SwipeDismissBehavior {
    public ViewDragHelper a;
}
