/*
 * Data binding implementation for an image card. It maps the root and four child views by ID,
 * passes the image view to the base class and tracks pending work in a dirty-flag bitmask guarded
 * by the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseBinding;

public final class ImageCardBindingImpl extends ImageCardBinding {
  public long mDirtyFlags = -1L;
  /**
   * Maps child view IDs to slots 1 to 4 of the bindings array; slot 0 holds the root frame.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tornevo.core.R.id.label, 1);
    sViewsWithIds.put(com.tornevo.core.R.id.content, 2);
    sViewsWithIds.put(com.tornevo.core.R.id.card, 3);
    sViewsWithIds.put(com.tornevo.core.R.id.caption, 4);
  }

  public ImageCardBindingImpl(View itemView) {
    // The array needs five slots, since the constructor reads indices 0 to 4.
    this(itemView, BaseBinding.mapBindings(itemView, 5, sViewsWithIds));
  }

  // bindings holds the mapped child views, indexed as in sViewsWithIds
  private ImageCardBindingImpl(View itemView, Object[] bindings) {
    // Slot 3 is the image view handed to the base class.
    super((ImageView) bindings[3], itemView);
    TextView caption = (TextView) bindings[4];
    LinearLayout content = (LinearLayout) bindings[2];
    RecyclerView field = (RecyclerView) bindings[1];
    FrameLayout root = (FrameLayout) bindings[0];
    root.setTag(null);
    setRootTag(itemView);
    synchronized(this) {
      // Bit 1 is set under the lock before requestRebind, so hasPendingBindings reports true until
      // the flags are cleared.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock that writers use, so it sees the latest value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
