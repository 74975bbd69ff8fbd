// Stand-in for the banner library (com.ms.banner): makes the page view for one data item.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface HolderCreator<T> {
    View createView(Context context, int position, T data);
}
