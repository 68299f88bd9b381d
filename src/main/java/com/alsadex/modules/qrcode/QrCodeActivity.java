/*
 * Runs a full-screen barcode scanner that sets up the embedded ZXing fragment from the launch
 * intent and routes each decoded result. For leads launches that carry a qrCodeType, each result
 * is checked against the format, pattern, encoding, cipher, separator and field count held by
 * LeadsQRCode, then passed to toLeadsDetails. Every other launch passes its results to
 * QrCodeDispatcher. A rejected code is shown in a toast, and scanning restarts after half a second
 * through the static fragment reference captured in onResume. Static flags let other screens ask
 * whether the scan came from leads and whether this activity just closed with a result.
 */
package com.alsadex.modules.qrcode;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.europaorganisation.medtech.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.alsadex.Application;
import com.alsadex.common.tasks.LeadsLicenceTask;
import com.alsadex.dispatchers.QrCodeDispatcher;
import com.alsadex.models.LeadsQRCode;
import com.alsadex.modules.basic.GEBaseActivity;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.Encrypt;
import com.alsadex.utils.InformationsContent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

import zxing.library.DecodeCallback;
import zxing.library.ZXingFragment;

public class QrCodeActivity extends GEBaseActivity {

	/**
	 * Scan mode from the intent extra. On the leads path only "vcard" and "custom" are handled,
	 * and any other value rejects every code.
	 */
	public static String qrCodeType;
	/**
	 * Static so that restartScan can run without an instance. It is reassigned on each onResume,
	 * so it points at the fragment of the screen that resumed most recently.
	 */
	private static ZXingFragment fragment;
	/**
	 * Reset before the extras are read, so a launch without the extra does not keep the value from
	 * an earlier launch.
	 */
	private static boolean fromLeads = false;
	/**
	 * Set true just before finishing with a leads result and false when a custom lead is synced
	 * without leaving the screen.
	 */
	public static boolean fromQRCodeActivity = false;
    private static boolean fromMapHD = false;
	/**
	 * This flag and the next are forwarded unchanged to dispatchCustomToLeadsDetails.
	 */
	private boolean sendTracker = false;
	private boolean sendCityTracker = false;
	private View mDecorView;

	@Override
	protected int getReadyThemeId() {
		return R.style.Theme_AppCompat_Light_NoActionBar;
	}

	@Override
	protected void internalOnCreate(Bundle savedInstanceState) {
		super.internalOnCreate(savedInstanceState);

		setContentView(R.layout.qrcode_activity);

		mDecorView = getWindow().getDecorView();
		Bundle extras = getIntent().getExtras();
		fromLeads = false;
		if (extras != null) {
			qrCodeType = extras.getString("qrCodeType");
			fromLeads = extras.getBoolean("fromLeads", false);
			sendTracker = extras.getBoolean("sendTracker", false);
			sendCityTracker = extras.getBoolean("sendCityTracker", false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		fragment = (ZXingFragment) this.getSupportFragmentManager().findFragmentById(
				R.id.qrcode_fragment);

		// Leads scans limit the fragment to the configured format, and the encryption name
		// "caesar_cipher" also switches its text encoding to ISO-8859-1. Other launches clear the
		// format to an empty string and the encoding to null.
		if (fromLeads) {
			((ZXingFragment) getSupportFragmentManager().findFragmentById(R.id.qrcode_fragment))
					.setQRCodeFormat(LeadsQRCode.getQRCodeFormat());
			if (!TextUtils.isEmpty(LeadsQRCode.getQRCodeEncryptName())) {
				switch (LeadsQRCode.getQRCodeEncryptName()) {
					case "caesar_cipher":
						((ZXingFragment) getSupportFragmentManager().findFragmentById(
								R.id.qrcode_fragment)).setQRCodeEncode("ISO-8859-1");
						break;
				}
			}
		} else {
			((ZXingFragment) getSupportFragmentManager().findFragmentById(R.id.qrcode_fragment))
					.setQRCodeFormat("");
			((ZXingFragment) getSupportFragmentManager().findFragmentById(R.id.qrcode_fragment))
					.setQRCodeEncode(null);
		}

		((ZXingFragment) getSupportFragmentManager().findFragmentById(R.id.qrcode_fragment))
				.setDecodeCallback(new DecodeCallback() {

					public void handleBarcode(Result rawResult, Bitmap bitmap, float scaleFactor) {

						// The custom-mode patterns are matched against this string form of the
						// parsed result.
						String rawResultString = ResultParser.parseResult(rawResult).toString();
						Timber.d("Scanned %s", rawResult);

						if (!TextUtils.isEmpty(qrCodeType) && fromLeads) {
							ParsedResult parsedResult = ResultParser.parseResult(rawResult);

							if (qrCodeType.equals("vcard")) {
								// vcard mode accepts only results that the parser classifies as
								// address-book entries.
								if (parsedResult.getType() == ParsedResultType.ADDRESSBOOK) {
									toLeadsDetails(qrCodeType, rawResult, "");
								} else {
									toastWrongQRCode(rawResult.toString());
									restartScan();
								}
							} else if (qrCodeType.equals("custom")) {
								// Pattern and flags come from LeadsQRCode. Because find() is used,
								// a match anywhere in the text is enough.
								Pattern QRCodeValidity = Pattern.compile(
										LeadsQRCode.getQRCodeValidity(),
										LeadsQRCode.getValidityFlag());
								Matcher QRCodeValidityMatcher = QRCodeValidity
										.matcher(rawResultString);

								if (QRCodeValidityMatcher.find()) {
									String regexContent = LeadsQRCode.getQRCodeContent();
									String content = "";
									// With no content pattern the whole text becomes the content,
									// except that a landing-page link is cut down to its qr
									// parameter.
									if (TextUtils.isEmpty(regexContent)) {
										String eventId = String
												.valueOf(Application.getInstance().getEventId());
										String url = rawResultString;
										if (BooleanUtils.falseIfNull(LeadsQRCode.getQRCodeHasLandingPage())
												&& (url.startsWith("http://app.eventplatform.example")
												|| url.startsWith("https://app.eventplatform.example"))
												&& url.contains(eventId + "?f=lead&qr=")) {
											// Example: for a link ending "/42?f=lead&qr=ABC" with
											// event id 42, the split gives the prefix and "ABC",
											// and removing the prefix plus the marker leaves
											// "ABC".
											String[] splitUrl = url
													.split("\\?f=lead&qr=");
											if (splitUrl.length > 1) {
												url = url.replaceFirst(
														splitUrl[0] + "\\?f=lead&qr=", "");
											}
										}
										content = url;
									} else {
										// Capture group 1 holds the payload. A pattern without
										// that group throws here, which leaves the content empty
										// and rejects the code.
										Pattern QRCodeContent = Pattern.compile(regexContent,
												LeadsQRCode.getContentFlag());
										Matcher QRCodeContentMatcher = QRCodeContent
												.matcher(rawResultString);
										if (QRCodeContentMatcher.find()) {
											try {
												content = QRCodeContentMatcher.group(1);
											} catch (Exception e) {
												content = "";
												e.printStackTrace();
											}
										} else {
											content = "";
										}
									}

									if (!TextUtils.isEmpty(content)) {
										// The content is first base64-decoded with the configured
										// encoding, then decrypted with the configured cipher
										// name. An empty decode rejects the code at once.
										content = Encrypt.decodeBase64(
												LeadsQRCode.getQRCodeEncode(), content);
										if (TextUtils.isEmpty(content)) {
											toastWrongQRCode(rawResult.toString());
											restartScan();
											return;
										}
										content = Encrypt.decrypt(
												LeadsQRCode.getQRCodeEncryptName(), content);
										if (!TextUtils.isEmpty(content)
												&& !TextUtils.isEmpty(LeadsQRCode
												.getQrCodeSeparator())) {
											// A limit of -1 keeps trailing empty fields, so "a;b;"
											// split on ";" gives 3 elements and matches a field
											// count of 3. The separator is read as a regex.
											String[] elemArray = content.split(
													LeadsQRCode.getQrCodeSeparator(), -1);
											if (elemArray.length == LeadsQRCode
													.getQRCodeFieldsCount()) {
												toLeadsDetails(qrCodeType, rawResult, content);
												return;
											}
										}
									}
								}
								// Every failed custom check ends here, including an empty content
								// pattern match, a missing separator or a wrong field count.
								toastWrongQRCode(rawResult.toString());
								restartScan();
							} else {
								toastWrongQRCode(rawResult.toString());
								restartScan();
							}
						} else {
							// Non-leads scans go straight to the dispatcher, and a false return is
							// treated as an unrecognised code.
							if (!new QrCodeDispatcher(QrCodeActivity.this,
									QrCodeActivity.this.getEventID()).dispatch(rawResult)) {
								toastWrongQRCode(rawResult.toString());
								restartScan();
							}
						}

					}
				});
		createDialog();

	}

	/**
	 * Shown only for leads scans in the two linear formats, and only until the user taps the
	 * stop-reminding button, which stores a flag per event.
	 */
	private void createDialog() {
		boolean stopRemindMeRotation = Application.getInstance().getStopRemindMeBarcodeReader(
				getEventID());
		if (fromLeads
				&& !stopRemindMeRotation
				&& ("qrcode39".equals(LeadsQRCode.getQRCodeFormat())
				|| "qrcode128".equals(LeadsQRCode.getQRCodeFormat()))) {

			AlertDialog dialog;
			// From Lollipop on, the Material light dialog theme is used. Both branches build the
			// same message and buttons.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				dialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)
						.setMessage(getString(R.string.rotate_device_landscape))
						.setNegativeButton(getString(R.string.stop_remind_me),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int id) {
										Application.getInstance().setStopRemindMeBarcodeReader(
												getEventID(), true);
										dialog.dismiss();
									}
								})
						.setPositiveButton(getString(R.string.ok),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int id) {
										dialog.dismiss();
									}
								}).create();
			} else {
				dialog = new AlertDialog.Builder(this)
						.setMessage(getString(R.string.rotate_device_landscape))
						.setNegativeButton(getString(R.string.stop_remind_me),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int id) {
										Application.getInstance().setStopRemindMeBarcodeReader(
												getEventID(), true);
										dialog.dismiss();
									}
								})
						.setPositiveButton(getString(R.string.ok),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int id) {
										dialog.dismiss();
									}
								}).create();
			}

			// The window feature has to be requested before show, or the title area cannot be
			// removed.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();

		}
	}

	public void toastWrongQRCode(String content) {

		Toast.makeText(getApplicationContext(), content, Toast.LENGTH_LONG).show();

	}

	/**
	 * Depends on the fragment stored by onResume and restarts detection after 500 ms.
	 */
	public static void restartScan() {

		fragment.restartScanningIn(500);

	}

	/**
	 * Here a false return from the dispatcher methods counts as success and true as a rejected
	 * code.
	 */
	public void toLeadsDetails(String qrCodeType, Result rawResult, String content) {

		if (qrCodeType.equals("vcard")) {

			if (!new QrCodeDispatcher(this, getEventID()).dispatchVCardToLeadsDetails(rawResult)) {
				setFromQRCodeActivity(true);
				finish();
			} else {
				toastWrongQRCode(rawResult.toString());
				restartScan();
			}

		} else if (qrCodeType.equals("custom")) {

			if (!new QrCodeDispatcher(this, getEventID()).dispatchCustomToLeadsDetails(rawResult,
					content, sendTracker, sendCityTracker)) {

				// if the leadsDisplayContactAfterScan property is true, we
				// display the contact after scanned. False, we create the
				// external lead and no screen is displayed for the contact
				if (!BooleanUtils.falseIfNull(Application.getInstance().getLeadsDisplayContactAfterScan(
						getEventID()))) {

					// SEND LEADS
					String leadsId = LeadsModuleProvider.getInstance()
							.getQrCodeDispatcherLeadsId();
					// Looks up the lead the dispatcher just stored, by id for vCards or by badge
					// otherwise, and syncs it for the current event.
					LeadsLicenceTask.syncLeads(LeadsModuleProvider.getInstance().isVCard()
							? LeadsModuleProvider.getInstance().getLeadsEncounterById(leadsId)
							: LeadsModuleProvider.getInstance().getLeadsEncounterByBadge(leadsId),
							getEventID());

					// The screen stays open for the next scan, so the flag is cleared rather than
					// set.
					QrCodeActivity.setFromQRCodeActivity(false);
					Toast.makeText(getApplicationContext(),
							Application.getInstance().getString(R.string.leads_scan_success),
							Toast.LENGTH_SHORT).show();
					QrCodeActivity.restartScan();
				} else {
					// Displaying the contact is left to whichever screen checks
					// getFromQRCodeActivity after this finish.
					setFromQRCodeActivity(true);
					finish();
				}
			} else {
				toastWrongQRCode(rawResult.toString());
				restartScan();
			}
		} else {
			toastWrongQRCode(rawResult.toString());
			restartScan();
		}

	}

	public static boolean getFromLeads() {
		return fromLeads;
	}

	public static boolean getFromQRCodeActivity() {
		return fromQRCodeActivity;
	}

	public static void setFromQRCodeActivity(boolean state) {
		fromQRCodeActivity = state;
	}

	public static boolean getFromMapHD() {
		return BooleanUtils.falseIfNull(fromMapHD);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplied each time the window regains focus, for example after the rotation dialog
		// closes.
		if (hasFocus) {
			hideSystemUI();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		hideSystemUI();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void hideSystemUI() {
		// Hides the status and navigation bars and lays the content out as if they were absent. It
		// is only applied when isICS reports true.
		if (InformationsContent.isICS()) {
			mDecorView
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

}
