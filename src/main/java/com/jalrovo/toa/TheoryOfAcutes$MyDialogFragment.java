package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockDialogFragment;

public class TheoryOfAcutes$MyDialogFragment extends SherlockDialogFragment {
 WebView myWebView;
 int num;

 @Override
 public void onCreate(Bundle icicle) {
  super.onCreate(icicle);
  // The argument stored under the key from R.string.bundle_num selects the page: 0 about, 1 help,
  // 2 author details, 3 helpful hints. Any other value leaves the WebView empty.
  this.num = this.getArguments().getInt(this.getResources().getString(R.string.bundle_num));
  int style = STYLE_NO_TITLE;
  int theme = 0;
  this.setStyle(style,theme);
 }

 @Override
 @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
  View v = inflater.inflate(R.layout.fragment_dialog, container, false);
  this.myWebView = (WebView) v.findViewById(R.id.help_webview);
  if (this.num == 0) {
   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_about_html_path));
  } else if (this.num == 1) {
   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_help_html_path));
  } else if (this.num == 2) {
   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_author_details_html_path));
  } else if (this.num == 3) {
   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_helpfulhint_html_path));
  }
  this.myWebView.getSettings().setBuiltInZoomControls(true);
  // setDisplayZoomControls exists from API 11. On those versions pinch zoom still works but the
  // on-screen buttons are hidden.
  if (Build.VERSION.SDK_INT >= 11) {
   this.myWebView.getSettings().setDisplayZoomControls(false);
  }

  this.myWebView.setBackgroundColor(this.getResources().getColor(R.color.text_color));
  ((Button)v.findViewById(R.id.dialog_close_btn)).setOnClickListener(new DismissDialogClick(this));
  // The back key and touches outside the dialog do not cancel it, so the dialog's own click
  // listeners are the way to close it.
  this.getDialog().setCancelable(false);
  this.getDialog().setCanceledOnTouchOutside(false);
  v.setOnClickListener(new DialogDismissClickListener(this));
  return v;
 }
}
