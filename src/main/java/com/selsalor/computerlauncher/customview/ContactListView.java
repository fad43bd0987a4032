/*
 * Shows the phone's contacts as a vertical list and keeps it hidden until show() queries them.
 * show() reads the name, number and photo URI of each phone entry, sorted by name, into contacts,
 * and the adapter binds each entry to an item_contact row. Each row builds a SHORTCUT launcher
 * item with a call intent for its number. On click the row closes the list and hands that item to
 * HomeActivity, and the row also gets item options from WindowSettingView. Without contact
 * permission the query throws, the permission is requested through HomeActivity, and the list
 * opens empty.
 */
package com.selsalor.computerlauncher.customview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ContactViewHolder;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

import java.util.ArrayList;
import java.util.List;

/** The phone's contacts; a click calls through HomeActivity.onShortcutClick(View, LauncherItem). */
public class ContactListView extends RecyclerView {
    /**
     * Each entry is {name, number, photo URI}, and the photo URI may be null.
     */
    final List<String[]> contacts = new ArrayList<>();

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ContactViewHolder>() {
            @Override
            public ContactViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
            }

            @Override
            public void onBindViewHolder(ContactViewHolder holder, int position) {
                String[] c = contacts.get(position);
                holder.nameView.setText(c[0]);
                holder.numberView.setText(c[1]);
                // Contacts without a photo get the default panel icon; this else branch also keeps
                // a recycled holder from showing the previous contact's picture.
                if (c[2] != null) holder.photoView.setImageURI(Uri.parse(c[2]));
                else holder.photoView.setImageResource(R.drawable.panel_contact);
                // The number goes into a tel: URI, and ACTION_CALL dials it directly, which needs
                // the CALL_PHONE permission.
                LauncherItem item = WindowSettingView.item(c[0], "", new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + c[1])));
                item.kind = LauncherItem.Kind.SHORTCUT;
                holder.itemView.setOnClickListener(v -> {
                    hide();
                    HomeActivity.instance.onShortcutClick(v, item);
                });
                WindowSettingView.options(holder.itemView, item);
            }

            @Override
            public int getItemCount() {
                return contacts.size();
            }
        });
        setContactColor();
    }

    public void show() {
        // Cleared first, so a failed query leaves an empty list rather than the rows from the last
        // opening.
        contacts.clear();
        try (Cursor c = getContext().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI}, null, null, Phone.DISPLAY_NAME)) {
            while (c != null && c.moveToNext()) contacts.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
        } catch (SecurityException e) {
            // The request uses code 1, and the list shown this time stays empty.
            ActivityCompat.requestPermissions(HomeActivity.instance, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
        getAdapter().notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setContactColor() {
        setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__contact_color", 0xF0202020));
    }
}
