package handlers;

import download.ControlBarBinding;

/** Shows a failed file download's error on its download bar. */
public class ErrorRunnable implements Runnable {
    public final int kind;
    public final ControlBarBinding binding;
    public final Exception error;

    public ErrorRunnable(int kind, ControlBarBinding binding, Exception error) {
        this.kind = kind;
        this.binding = binding;
        this.error = error;
    }

    @Override
    public void run() {
        binding.statusText.setText(binding.context.getString(com.tornevo.core.R.string.download_failed));
    }
}
