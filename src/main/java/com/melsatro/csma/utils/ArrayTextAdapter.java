package com.melsatro.csma.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AppLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * An [ArrayAdapter] that uses a given function of T to String to convert each element of T to a [TextView].
 *
 * Provide:
 * resource: the layout ID for each item; with textViewResourceId 0 the inflated layout itself must be a TextView, or
 * textViewResourceId: the id of the TextView within the layout resource provided
 * OR (if you're using the built-in layouts)
 * textViewResourceId = android.R.id.text1
 */
public final class ArrayTextAdapter<T> extends ArrayAdapter<T> {

    public final int resource;
    public final int textViewResourceId;
    public final Function1<T, String> objectToString;
    public final LayoutInflater inflater;

    public final View createItemView(int i, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled view is reused as is, so only a fresh inflation is null-checked.
            view = inflater.inflate(this.resource, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflaterForArrayAdapter2\u2026(resource, parent, false)");
        }
        // With textViewResourceId 0 the inflated root itself must be the TextView; otherwise the
        // id is looked up inside the layout.
        TextView textView = (this.textViewResourceId == 0)
                ? ((view instanceof TextView) ? (TextView) view : null)
                : (TextView) view.findViewById(this.textViewResourceId);
        // A missing TextView is reported but does not throw; the row is returned without text.
        if (textView == null) {
            if (this.textViewResourceId == 0) {
                AppLogger.d("inflated view is not a text view");
            } else {
                AppLogger.d("could fon find view with ID " + this.textViewResourceId + " in inflated layout");
            }
        }
        if (textView != null) {
            textView.setText(this.objectToString.invoke(getItem(i)));
        }
        return view;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createItemView(i, view, viewGroup);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createItemView(i, view, viewGroup);
    }

    @SuppressWarnings("unchecked")
    public ArrayTextAdapter(Context context, int i, int i2, List<? extends T> list, Function1<? super T, String> objectToString)  {
        // The list is passed to ArrayAdapter as given, with no copy made here.
        super(context, i, i2, (List<T>) list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "objects");
        Intrinsics.checkNotNullParameter(objectToString, "objectToString");
        this.resource = i;
        this.textViewResourceId = i2;
        this.objectToString = (Function1<T, String>) objectToString;
        this.inflater = LayoutInflater.from(context);
    }

    // Applies the defaults for arguments flagged in the mask i3.
    public ArrayTextAdapter(Context context, int i, int i2, List objects, Function1 objectToString, int i3, DefaultConstructorMarker marker) {
        // Bit 4 sets textViewResourceId to 0, bit 8 sets an empty list, and bit 16 sets
        // String.valueOf as the converter. Example: i3=12 keeps the given converter but uses id 0
        // and an empty list.
        this(context, i, (i3 & 4) != 0 ? 0 : i2, (i3 & 8) != 0 ? CollectionsKt.emptyList() : objects,
                (i3 & 16) != 0 ? ArrayTextAdapter$1.INSTANCE : objectToString);
    }
}
