package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.databinding.BaseBinding;
import app.support.TextBindingAdapters;

/**
 * Size 4 covers slot 0 for the root, slot 1 for the label and the two IDs mapped to 2 and 3.
 */
public final class LabelButtonBindingImpl extends LabelButtonBinding {
  /**
   * Starts with all bits set until the constructor sets 0x2.
   */
  public long mDirtyFlags = -1L;
  public final TextView label;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tornevo.core.R.id.background, 2);
    sViewsWithIds.put(com.tornevo.core.R.id.progressBar, 3);
  }

  public LabelButtonBindingImpl(View itemView) {
    this(itemView, BaseBinding.mapBindings(itemView, 4, sViewsWithIds));
  }

  // bindings holds the mapped child views, indexed as in sViewsWithIds
  private LabelButtonBindingImpl(View itemView, Object[] bindings) {
    super(itemView, (MaterialButton) bindings[2]);
    // The same view that super stored as background.
    MaterialButton background = (MaterialButton) bindings[2];
    ProgressBar progress = (ProgressBar) bindings[3];
    FrameLayout root = (FrameLayout) bindings[0];
    root.setTag(null);
    // Slot 1 is filled by mapBindings without an sViewsWithIds entry, so it is taken from the
    // layout's own binding tags.
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    // Runs after the root and label tags are cleared.
    setRootTag(itemView);
    synchronized(this) {
      // 0x2 is the initial rebind flag; together with the text bit it fits the mask 3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    // Everything is marked for a rebind; the flags are copied and cleared under the lock, then
    // the view is updated outside it so concurrent marks are not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      // OR-ing in 0x2 means the text is always pushed. For example, with mDirtyFlags 0, dirtyFlags
      // becomes 2, and 2 & 3 is nonzero.
      dirtyFlags = mDirtyFlags | 0x2L;
      mDirtyFlags = 0;
    }
    // Read after the lock is released, so a text set in between is still the one shown.
    String text = this.text;

    // push the bound text into the label when its flags are set
    if ((dirtyFlags & 3L) != 0) {
      TextBindingAdapters.setText(this.label, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // In this class only invalidateAll sets the flags back to 0, so the constructor's 0x2 stays
      // pending until then.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
