package com.calmerex.whatsall.automessenger_free;

import android.accessibilityservice.AccessibilityService;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.calmerex.whatsall.automessenger_free.adapter.MessageAdapter;
import com.calmerex.whatsall.automessenger_free.database.MessageDatabase;
import com.calmerex.whatsall.automessenger_free.database.MessageEntry;
import com.calmerex.whatsall.automessenger_free.executor.AppExecutors;
import com.calmerex.whatsall.automessenger_free.model.MainMessageModel;
import com.calmerex.whatsall.automessenger_free.permissions.StoragePermissions;
import com.calmerex.whatsall.automessenger_free.services.WhallAccessibilityService;
import com.calmerex.whatsall.automessenger_free.whatsapp.WhatsAppSender;

import java.util.List;

/**
 * Lists the saved messages; a left swipe deletes one. The done button sends every message to every
 * number passed in from AutoMessage, then closes this screen.
 */
public class AutoMessageAddMessage extends AppCompatActivity implements MessageAdapter.OnMessageClickListener {

    // Constant for logging
    private static final String TAG = AutoMessageAddMessage.class.getSimpleName();
    private com.google.android.gms.ads.AdView adView;

    private RecyclerView messageRecyclerView;
    private Button doneButton;
    private MessageDatabase messageDatabase;
    MessageAdapter messageAdapter;

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(this, AddMessage.class);
        intent.putExtra("extraMessageId", position);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replace the VM policy with an empty one
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        // The StrictMode VM policy applies to the whole process, so this empty policy stays in
        // effect for every activity started afterwards.
        StrictMode.setVmPolicy(vmPolicy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_entry);

        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.admob_app_id));
        adView=findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The activity must be started with the "PhoneNumbers" extra. The array is captured by the
        // done button's listener.
        Bundle b = getIntent().getExtras();
        String[] phoneNumbers = b.getStringArray("PhoneNumbers");

        //attach recycler view
        messageRecyclerView = this.findViewById(R.id.recyclerViewMessages);
        //Set the Layout manager
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        doneButton = findViewById(R.id.editMessageEntryButton);
        messageAdapter = new MessageAdapter(this, this);
        messageRecyclerView.setAdapter(messageAdapter);

        // Swiping an item deletes the message from the database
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
                // the allMessages observer delivers the new data.
                final int position = viewHolder.getAdapterPosition();
                final List<MessageEntry> messages = messageAdapter.messages;
                AppExecutors.getInstance().diskIO.execute(new Runnable() {
                    @Override
                    public void run() {
                        messageDatabase.messageDao().delete(messages.get(position));
                    }
                });}
        });
        //Attach the ItemTouchHelper to recyclerViewMessages
        itemTouchHelper.attachToRecyclerView(messageRecyclerView);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(myToolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AutoMessageAddMessage.this, AddMessage.class);
                AutoMessageAddMessage.this.startActivity(intent);
            }
        });

        // The swipe callback reads messageDatabase only when a swipe happens, which is after
        // onCreate returns, so assigning it here is early enough.
        messageDatabase = MessageDatabase.getInstance(getApplicationContext());

        MainMessageModel viewModel = ViewModelProviders
                .of(this, null)
                .get(MainMessageModel.class);
        // This is the only place messages is set. Each change replaces the whole list and redraws
        // every row.
        viewModel.allMessages.observe(this, new Observer<List<MessageEntry>>() {
            @Override
            public void onChanged(List<MessageEntry> messageEntries) {
                messageAdapter.messages = messageEntries;
                messageAdapter.notifyDataSetChanged();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String[] messages = new String[messageAdapter.messages.size()];
                for(int i=0; i < messageAdapter.messages.size(); i++){
                    // Concatenating with "" always yields a String. A null message becomes the
                    // text "null".
                    messages[i]="" + messageAdapter.messages.get(i).message;
                }
                // The messages keep the order they have in the adapter. Calling finish brings the
                // user back to AutoMessage.
                new WhatsAppSender(AutoMessageAddMessage.this).sendMessages(phoneNumbers, messages);
                AutoMessageAddMessage.this.finish(); //Jumps back to calling intent.
            }
        });
        new WhatsAppSender(this).runPostSendAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case StoragePermissions.REQUEST_STORAGE: {
                // Stops at the first denial. Accessibility settings open at most once, on the
                // first granted result, when the service is not enabled.
                for (int res : grantResults) {
                    // Stop at the first permission that was denied
                    if (res == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                    if (!isAccessibilityServiceEnabled(this, WhallAccessibilityService.class)) {
                        Intent intentAccessibility = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intentAccessibility);
                        return;
                    }
                }
                break;
            }
            default: {
                for (int res : grantResults) {
                    if (res == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                    if (!isAccessibilityServiceEnabled(this, WhallAccessibilityService.class)) {
                        Intent intentAccessibility = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intentAccessibility);
                        return;
                    }
                }
                break;
            }
        }
    }

    /**
     * Matches entries of the form package + "/" + canonical class name against the colon-separated
     * list of enabled services, ignoring case. If the global flag is missing it counts as 0, and
     * the method returns false.
     */
    private static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> service) {
        String expectedServiceName = context.getPackageName() + "/" + service.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            // Treated as disabled
        }

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1) {
            String enabledServicesSetting = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabledServicesSetting != null) {
                colonSplitter.setString(enabledServicesSetting);

                while (colonSplitter.hasNext()) {
                    if (colonSplitter.next().equalsIgnoreCase(expectedServiceName))
                        return true;
                }
            }
        }

        return false;
    }
}
