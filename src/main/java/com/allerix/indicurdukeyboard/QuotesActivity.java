/*
 * Shows a fixed list of couplets in a ListView and lets the user copy or share the tapped one,
 * with a native banner ad above it. onCreate wires the header font, back button and overflow popup
 * menu. It then starts an asynchronous ad request, builds the quote list in memory and hands it to
 * QuotesAdapter. A row tap stores the Quote in selectedQuote and opens a dialog whose copy, share
 * and messaging-app buttons read that field when clicked. The ad path runs in two steps:
 * loadNativeAd requests the ad, and only when its listener reports onAdLoaded for that same ad
 * instance does showNativeAd inflate and bind the ad view.
 */
package com.allerix.indicurdukeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Quote;
import unnamed.QuotesAdapter;
import unnamed.ShareHelper;

public class QuotesActivity extends BaseActivity {
    Typeface typeface;
    TextView headerText;
    ImageView backButton;
    private ListView quoteList;
    private QuotesAdapter quotesAdapter;
    /**
     * Set on each row tap and read later by the dialog buttons, so every button acts on whichever
     * quote was tapped last; it stays null until the first tap.
     */
    private Quote selectedQuote;
    /**
     * Fetched once in onCreate and used only by the dialog's copy button, which cannot be shown
     * before onCreate has run.
     */
    ClipboardManager clipboardManager;
    Activity activity;
    private ImageView moreButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_quotes);
        activity = QuotesActivity.this;
        moreButton=findViewById(R.id.more_opt);
        // A fresh PopupMenu is built and inflated on every click, so no menu state carries over
        // between opens.
        moreButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              PopupMenu popup = new PopupMenu(QuotesActivity.this, moreButton);
                                              //Inflating the Popup using xml file
                                              popup.getMenuInflater().inflate(R.menu.popup_menu1, popup.getMenu());

                                              //registering popup with OnMenuItemClickListener
                                              popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                  public boolean onMenuItemClick(MenuItem item) {
                                                      // Each handled item returns true to mark the click
                                                      // consumed; an unknown id returns false so the popup
                                                      // leaves it unhandled.
                                                      switch (item.getItemId()) {
                                                          case R.id.share:
                                                              ShareHelper.share(getApplicationContext());
                                                              return true;
                                                          case R.id.privacy:
                                                              // The policy address comes from a string resource
                                                              // and is opened with ACTION_VIEW, so a browser or
                                                              // another viewer handles it; startActivity throws
                                                              // ActivityNotFoundException if no installed app can
                                                              // take the intent.
                                                              Intent privacyPolicy = new Intent(Intent.ACTION_VIEW,
                                                                      Uri.parse(getResources().getString(R.string.privacy_policy)));
                                                              startActivity(privacyPolicy);
                                                              return true;
                                                          case R.id.rate:
                                                              // The store listing query uses the running app's
                                                              // package name as its id, so the link follows the
                                                              // package even if the app is renamed or rebuilt
                                                              // under another id.
                                                              Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                                                              startActivity(playStore);
                                                              return true;
                                                          // Same pattern as the privacy item: the target
                                                          // address is read from a string resource rather than
                                                          // built in code.
                                                          case R.id.more:
                                                              Intent moreApps = new Intent(Intent.ACTION_VIEW,
                                                                      Uri.parse(getResources().getString(R.string.more_app)));
                                                              startActivity(moreApps);

                                                              return true;
                                                          default:
                                                              return false;
                                                      }
                                                  }
                                              });

                                              popup.show();//showing popup menu
                                          }
                                      }
        );//closing the setOnClickListener method
        // Clipboard service lookup happens before the dialog listeners exist, so the copy handler
        // can use the field directly.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        RelativeLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // The ad request is started before the list is built; loadAd returns at once and results
        // arrive later through the listener, so list setup is not held up by the network.
        loadNativeAd(nativeBannerAdContainer,getString(R.string.fb_native));
        quoteList = findViewById(R.id.dialoglist);
        // createFromAsset reads the font file from the APK assets on every onCreate and throws a
        // RuntimeException if that asset name is not found.
        typeface = Typeface.createFromAsset(getAssets(), "POPPINS-SEMIBOLD.TTF");
        headerText = findViewById(R.id.header_text);
        headerText.setTypeface(typeface);
        backButton = findViewById(R.id.backbtn);
        // Back arrow goes through onBackPressed so it behaves exactly like the system back key.
        backButton.setOnClickListener(new BackClickListener());

        // Insertion order is display order: the adapter maps ListView position i to element i of
        // this list.
        ArrayList<Quote> quotesArrayList = new ArrayList<>();
        quotesArrayList.add(new Quote("کل ہلکی ہلکی بارش تھی \n" +
                "کل سرد ہوا کا رقص بھی تھا.. ....\n"));

        quotesArrayList.add(new Quote("سہانا ہے بڑا یہ موسم برسات کا\n" +
                "لبھاتا ہے دل کو بڑا یہ موسم برسات کا.. ...."));

        quotesArrayList.add(new Quote("آنے والی برکھا دیکھیں کیا دکھلائے آنکھوں کو\n" +
                "یہ برکھا برساتے دن تو بن پریتم بیکار گئے.. ....\n"));

        quotesArrayList.add(new Quote("سناتھا شعرا بڑے پان کھاتےہیں\n" +
                "مگرکچھ تو صرف کان کھاتےہیں.. ....\n"));

        quotesArrayList.add(new Quote("سردی دے موسم وچ بارش بڑی تیز سی\n" +
                "چلغوزے اخروٹ تے نہ ہی کوئی لیز سی.. ....\n"));

        quotesArrayList.add(new Quote("ان بارشوں سے کہہ دو کہیں اور جا کر برسیں \n" +
                "اس دل کے اب نگر میں تیرا آستاں نہیں ہے .. ....\n"));

        quotesArrayList.add(new Quote("اک تم اور اک بارش دونوں کمال کرتے ہو \n" +
                "آتے ہو آگ لگانے بجانا بھول جاتے ہو .. ....\n"));

        quotesArrayList.add(new Quote("ساتھ بارش میں لیے پھرتے ہو اس کو انجمؔ\n" +
                "تم نے اس شہر میں کیا آگ لگانی ہے کوئی.. ....\n"));

        quotesArrayList.add(new Quote("تمام رات نہایا تھا شہر بارش میں\n" +
                "وہ رنگ اتر ہی گئے جو اترنے والے تھے.. ....\n"));

        quotesArrayList.add(new Quote("ٹوٹ پڑتی تھیں گھٹائیں جن کی آنکھیں دیکھ کر\n" +
                "وہ بھری برسات میں ترسے ہیں پانی کے لیے.. ....\n"));

        quotesArrayList.add(new Quote("سانسوں کے سلسلے کو نہ دو زندگی کا نام\n" +
                "جینے کے باوجود بھی مرجاتے ہیں کُچھ لوگ"));

        quotesArrayList.add(new Quote("آخری دیدار کر لو کھول کر میرا کفن\n" +
                "اب نہ شرمائو کہ چشمِ منتظر بے نُور ہے.. ...."));

        quotesArrayList.add(new Quote("حادثے ایسے بهی اکثر ہوتے ہیں\n" +
                "آنسو نہیں بہتے،مگر لوگ روتے ییں.. ..."));

        quotesArrayList.add(new Quote("میری محبت کو رد کرتا ہے \n" +
                "ہائے وہ شخص حد کرتا ھے.. ....\n"));

        quotesArrayList.add(new Quote("یہ جو ساون کی رت ہے \n" +
                "یہ بیتے عذابوں کی رت ہے.. ...."));

        quotesArrayList.add(new Quote("کیوں درد دل ہے جھلک رہا\n" +
                "کیوں ازیتیں ہیں بھری بھری.. ....."));

        quotesArrayList.add(new Quote("اچھی ہوں یا بُری ہوں جیسی ہوں اپنی لئے ہوں\n" +
                "میں خود کو نہیں دیکھتی دوسروں کی نظر سے.. ...."));

        quotesArrayList.add(new Quote("چلو اچها ہوا جو ٹوٹ گئے \n" +
                "خواب یوں بهی بڑے میرے مہنگے تهے.. ....\n"));

        quotesArrayList.add(new Quote("مجھے اتنا نہ یاد آئو کہ خود کو \"تُم\" سمجھ بیٹھوں\n" +
                "مجھے احساس رہنے دو، میری اپنی بھی ہستی ہے.. ....\n"));

        quotesArrayList.add(new Quote("رہ نہ پائو گے کبھی بھُلا کر دیکھ لو\n" +
                "یقین نہیں آتا ہے تو آزما کر دیکھ لو.. ....\n"));

        quotesArrayList.add(new Quote("تیرےباجوں میرا برا حال اے\n" +
                "کلے بندےدا جینابڑا محال اے.. ....\n"));

        quotesArrayList.add(new Quote("پچھلےسال بھی بڑا شوق تھا تیری دید کا\n" +
                "اس برس شائد پھول کھل جائےمیری امیدکا.. ....\n"));

        quotesArrayList.add(new Quote("دوستی کا رشتہ بہت ہی خاص ہوتا ہے \n" +
                "یہ وہ رشتہ ہے جو دور رہے کے بھی پاس ہوتا ہے .. ....\n"));

        quotesArrayList.add(new Quote("وفاؤں کا صلہ دینا نہیں آتا\n" +
                "اُسے تو حوصلہ دینا نہیں آتا.. ....\n"));

        quotesArrayList.add(new Quote("زندگی میں کسی موڑ پر خود کو تنہا نہ سمجھنا\n" +
                "ساتھ ہوں میں آپ کے خود سے جدا نہیں سمجھنا.. ....\n"));

        quotesArrayList.add(new Quote("اب کے بارش میں تو یہ کار زیاں ہونا ہی تھا\n" +
                "اپنی کچی بستیوں کو بے نشاں ہونا ہی تھا.. .."));

        quotesArrayList.add(new Quote("اب بھی برسات کی راتوں میں بدن ٹوٹتا ہے\n" +
                "جاگ اٹھتی ہیں عجب خواہشیں انگڑائی کی.. ....\n"));

        quotesArrayList.add(new Quote("اس نے بارش میں بھی کھڑکی کھول کے دیکھا نہیں\n" +
                "بھیگنے والوں کو کل کیا کیا پریشانی ہوئی.. ....\n"));

        quotesArrayList.add(new Quote("آنے والی برکھا دیکھیں کیا دکھلائے آنکھوں کو\n" +
                "یہ برکھا برساتے دن تو بن پریتم بیکار گئے.. ....\n"));

        quotesArrayList.add(new Quote("اس نے بارش میں بھی کھڑکی کھول کے دیکھا نہیں\n" +
                "بھیگنے والوں کو کل کیا کیا پریشانی ہوئی.. ....\n"));

        quotesArrayList.add(new Quote("کاتب تقدیر سے روز مانگا ہے تجھے \n" +
                "اپنے هاته کی لکیروں میں بارہا کھوجا ہے تجھے .. ....\n"));

        quotesArrayList.add(new Quote("پاگل دل نئیں سندا اینہوں سمجھاواں کس طرح\n" +
                "توں ای دس میں تینوں بھل جاواں کس طرح.. ....\n"));

        quotesArrayList.add(new Quote("جس دا پیار میری زندگی دا کل اثاثا اے\n" +
                "لگدا اونہوں وی ساڈےنال پیارذراماسااے.. ....\n"));

        quotesArrayList.add(new Quote("میری زندگی کا تمام قصہ آپ ہو بابا \n" +
                "میری زندگی کا دوسرا نام آپ ہو بابا.. ....\n"));

        quotesArrayList.add(new Quote("نوائے دل کے کرشمے دکھانے والا ہوں\n" +
                "مری اداہ سےتمہیں جگانے والا ہوں.. ....\n"));

        quotesArrayList.add(new Quote("یہ حقیقت ہیں یا پھر ہیں یہ خیالی آنکھیں\n" +
                "ہائے قربان ،ستم ڈھاتی ہیں کالی آنکھیں.. ....\n"));

        quotesArrayList.add(new Quote("کسی کے درپہ سجدہ کر رہی ہوں \n" +
                "یہ کس احساس پر اب مر رہی ہوں.. ....\n"));

        quotesArrayList.add(new Quote("مزاج جن کے گرم ہوتے ہیں\n" +
                "دل ان کےبڑےنرم ہوتےہیں.. ....\n"));

        quotesArrayList.add(new Quote("یہ حقیقت ہیں یا پھر ہیں یہ خیالی آنکھیں\n" +
                "ہائے قربان ،ستم ڈھاتی ہیں کالی آنکھیں.. ....\n"));

        // The adapter receives the whole list once; nothing later adds or removes quotes, so
        // positions stay stable for the activity's lifetime.
        quotesAdapter = new QuotesAdapter(this, quotesArrayList);
        quoteList.setAdapter(quotesAdapter);


        quoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes QuotesAdapter.getItem returns the Quote stored at that
                // position; the result is kept in the field so the dialog's click handlers can
                // reach it after this method returns.
                selectedQuote = (Quote) quotesAdapter.getItem(position);
                Log.w("msg", " MovieAddAdd item " + String.valueOf(selectedQuote));
                final Dialog shareDialog;

                // A new Dialog is created per tap and never reused, so its buttons are bound to
                // this tap's dialog instance.
                shareDialog = new Dialog(QuotesActivity.this);
                // requestWindowFeature must come before setContentView; calling it after content
                // is set raises an AndroidRuntimeException.
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                shareDialog.setContentView(R.layout.share_dialog);
                // Cancelable lets the back key dismiss the dialog as well as the close icon.
                shareDialog.setCancelable(true);

                ImageView closeBtn = shareDialog.findViewById(R.id.iv_close);
                ImageView btn_whatsapp = shareDialog.findViewById(R.id.btn_whatsapp);
                ImageView btn_share = shareDialog.findViewById(R.id.btn_share_dialog);
                ImageView btn_copy = shareDialog.findViewById(R.id.btn_copy_dialog);

                btn_whatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity visible to this app, which is used here as the
                        // installed check.
                        if (getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            // setPackage pins the send intent to that one app, so no app picker is
                            // shown.
                            sendIntent.setPackage("com.whatsapp");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, selectedQuote.getContent());
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                            shareDialog.dismiss();
                        } else {
                            // When the package is not found, this opens its store page through a
                            // market URI instead of sending the text.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            // NEW_TASK starts the store page in its own task rather than on top of
                            // this activity's stack.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse("market://details?id=com.whatsapp"));
                            startActivity(i);
                            shareDialog.dismiss();
                        }
                    }
                });
                btn_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label is only a description attached to the clip; the pasted text is
                        // the quote's content.
                        ClipData clipData = ClipData.newPlainText("simple text", selectedQuote.getContent());
                        clipboardManager.setPrimaryClip(clipData);
                        shareDialog.dismiss();
                    }
                });
                btn_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a package or chooser the system resolves this ACTION_SEND
                        // itself, offering every app that accepts text/plain.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // The fixed subject only matters to receivers that read EXTRA_SUBJECT,
                        // such as mail apps; others ignore it.
                        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                        share.putExtra(Intent.EXTRA_TEXT, selectedQuote.getContent());
                        startActivity(share);
                        shareDialog.dismiss();
                    }
                });
                // Close icon gets the dialog passed in explicitly, since the listener class is
                // declared outside this anonymous scope.
                closeBtn.setOnClickListener(new DismissOnClickListener(shareDialog));

                shareDialog.show();
            }
        });
    }
    /**
     * Inner class, so onBackPressed here resolves to this activity's override.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
    /**
     * Holds the one dialog it closes; each dialog gets its own instance.
     */
    class DismissOnClickListener implements View.OnClickListener {
        final Dialog dialog;

        DismissOnClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }

    }

    /**
     * The superclass handles the back press first, then finish ends this activity regardless of
     * what that handling did.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Takes the container to fill and the ad placement id, which onCreate reads from a string
     * resource. It only creates the ad and starts the request; rendering happens later in
     * showNativeAd, and only if the load succeeds.
     */
    public void loadNativeAd(RelativeLayout nativeAdContainer, String fb_native) {

        // Declared final so the anonymous listener below can capture it and compare it with the ad
        // passed to its callbacks.
        final  NativeBannerAd nativeAd = new NativeBannerAd(this,fb_native);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad downloaded all assets
                Log.e("msg", "Native ad finished downloading all assets.");
            }

            // A failed load is only logged, so the container simply stays empty and the rest of
            // the screen works as normal.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("msg", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad loaded and ready to be displayed
                Log.d("msg", "Native ad is loaded and ready to be displayed!");
                // Renders only when the callback is for this exact request's ad object; a callback
                // for any other Ad instance is ignored.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                showNativeAd(nativeAd, nativeAdContainer);
            }

            // Clicks are counted by the ad library through the views registered in showNativeAd;
            // this callback only logs.
            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("msg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("msg", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();


    }


    /**
     * Must run only after onAdLoaded, because the getters below read metadata that exists only
     * once the ad has loaded.
     */
    private void showNativeAd(NativeBannerAd nativeAd, RelativeLayout nativeAdContainer) {
        // Clears any earlier view registration for this ad before new views are bound to it.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeAdContainer, false);
        // Inflating with attachToRoot false takes layout params from the container, and addView
        // then attaches it; the container is not cleared first, so each call adds one more ad
        // view.
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // AdChoicesView is built from the loaded ad and inserted at index 0, ahead of anything
        // else in its container.
        AdChoicesView adOptionsView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row, so the layout does not
        // shift when an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are passed as clickable views, so taps on the
        // social context or sponsored label are not registered with the ad.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);


    }
}
