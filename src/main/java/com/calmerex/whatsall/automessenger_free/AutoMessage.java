package com.calmerex.whatsall.automessenger_free;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.calmerex.whatsall.automessenger_free.adapter.PhoneAdapter;
import com.calmerex.whatsall.automessenger_free.database.PhoneDatabase;
import com.calmerex.whatsall.automessenger_free.database.PhoneNumber;
import com.calmerex.whatsall.automessenger_free.executor.AppExecutors;
import com.calmerex.whatsall.automessenger_free.model.MainPhoneModel;

import java.util.List;

/**
 * Lists the saved phone numbers and hands all of them to the text or image sending screen. New
 * numbers are added by hand or from contacts, and a left swipe deletes one.
 */
public class AutoMessage extends AppCompatActivity implements PhoneAdapter.OnPhoneClickListener {

    // Constant for logging
    private static final String TAG = AutoMessage.class.getSimpleName();
    PhoneAdapter phoneAdapter;
    private RecyclerView phoneRecyclerView;
    private Button autoMessageButton;
    private Button imageButton;
    private String[] phoneNumbers;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    private PhoneDatabase phoneDatabase;
    private com.google.android.gms.ads.AdView adView;

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(this, AddNumber.class);
        intent.putExtra("extraPhoneId", position);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_message);

        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.admob_app_id));
        adView=findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        com.google.android.gms.ads.AdRequest adRequestInterstitial =
                new com.google.android.gms.ads.AdRequest.Builder().build();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(adRequestInterstitial);
        // Loading finishes asynchronously on the main thread, so this listener still catches
        // onAdLoaded even though it is set after loadAd. The interstitial shows as soon as it is
        // ready.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        phoneRecyclerView = this.findViewById(R.id.recyclerViewPhone);

        //Set the Layout manager
        phoneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        phoneAdapter = new PhoneAdapter(this, this);
        phoneRecyclerView.setAdapter(phoneAdapter);

        // Swiping an item deletes the phone number from the database
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {
            //Called when ItemTouchHelper on move() triggered.
            // We don't support drag and drop in this app. Hence it is set to false.
            @Override
            public final boolean onMove(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            //Called when a user swipes a ViewHolder
            @Override
            public final void onSwiped(final RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The row is read here, on the main thread, and the delete runs on the diskIO
                // executor. The row is not removed from the adapter here; the list redraws when
                // the allPhones observer delivers the new data.
                final int position = viewHolder.getAdapterPosition();
                final List<PhoneNumber> phones = phoneAdapter.phones;
                AppExecutors.getInstance().diskIO.execute(new Runnable() {
                    @Override
                    public void run() {
                        phoneDatabase.phoneDao().delete(phones.get(position));
                    }
                });}
        });
        //Attach the ItemTouchHelper to recyclerViewPhone
        itemTouchHelper.attachToRecyclerView(phoneRecyclerView);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(myToolbar);

        // Behaviour of the floating action buttons
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AutoMessage.this, AddNumber.class);
                AutoMessage.this.startActivity(intent);
            }
        });

        FloatingActionButton fabContact = findViewById(R.id.fabContact);
        fabContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AutoMessage.this, AddNumberFromContact.class);
                AutoMessage.this.startActivity(intent);
            }
        });

        // Save reference to the button as a member variable
        autoMessageButton = findViewById(R.id.editAutoMessageButton);

        autoMessageButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Each entry is countryCode and number joined with no separator. For example,
                // countryCode "91" and number "9876543210" give "919876543210". An empty list
                // passes an empty array.
                phoneNumbers = new String[phoneAdapter.phones.size()];
                for(int i=0; i<phoneAdapter.phones.size(); i++){
                    phoneNumbers[i]=phoneAdapter.phones.get(i).countryCode+phoneAdapter.phones.get(i).phoneNumber;
                }
                Intent i = new Intent(AutoMessage.this, AutoMessageAddMessage.class);
                i.putExtra("PhoneNumbers", phoneNumbers);
                startActivity(i);
            }
        });

        // Save reference to the button as a member variable
        imageButton = findViewById(R.id.ImageButton);
        imageButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // This builds the same joined country code and number array as the text button,
                // but in a local variable.
                String[] phoneNumbers = new String[phoneAdapter.phones.size()];
                for(int i=0; i<phoneAdapter.phones.size(); i++){
                    phoneNumbers[i]=phoneAdapter.phones.get(i).countryCode+phoneAdapter.phones.get(i).phoneNumber;
                }
                Intent i = new Intent(AutoMessage.this, AutoMessageAddImage.class);
                i.putExtra("PhoneNumbers", phoneNumbers);
                startActivity(i);
            }
        });

        // The swipe callback created above reads phoneDatabase only when a swipe happens, which is
        // after onCreate returns, so assigning it here is early enough.
        phoneDatabase = PhoneDatabase.getInstance(getApplicationContext());

        MainPhoneModel viewModel = ViewModelProviders
                .of(this, null)
                .get(MainPhoneModel.class);
        // This is the only place phones is set. Each change replaces the whole list and redraws
        // every row.
        viewModel.allPhones.observe(this, new Observer<List<PhoneNumber>>() {
            @Override
            public final void onChanged(List<PhoneNumber> phones) {
                phoneAdapter.phones = phones;
                phoneAdapter.notifyDataSetChanged();
            }
        });
    }

    // The toolbar's menu opens the FAQ, the privacy policy and the terms.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_auto_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.faq:
                screen = faq.class;
                break;
            case R.id.privacyPolicy:
                screen = PrivacyPolicy.class;
                break;
            case R.id.termsAndConditions:
                screen = TermsAndConditions.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
