/*
 * Binds the QR code scanning layout: a camera PreviewView and a QRCodeScannerOverlay on a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it, and calls bind. bind
 * requires both views and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.ui.helper.QRCodeScannerOverlay;

public final class QrCodeScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final QRCodeScannerOverlay scannerOverlay;

  private QrCodeScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView previewView, @NonNull QRCodeScannerOverlay scannerOverlay) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.scannerOverlay = scannerOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeScanningBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Looks up R.id.scanner_overlay for the scannerOverlay field, so a failure message shows the
      // ID's own spelling, not the field's.
      id = R.id.scanner_overlay;
      QRCodeScannerOverlay scannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scannerOverlay == null) {
        break missingId;
      }

      // Both lookups have passed here, so the only failure left is a ClassCastException if the
      // root is not a ConstraintLayout.
      return new QrCodeScanningBinding((ConstraintLayout) rootView, previewView, scannerOverlay);
    }
    // id is R.id.previewView or R.id.scanner_overlay, whichever check broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
