/*
 * The editor screen. It decodes the photo from the "imagePath" argument and lets the user lay
 * stickers and texts over it inside an EntityLayout. Touching an entity makes it the selected one,
 * which decides which toolbar shows and what the sticker and text actions apply to. Stickers are
 * picked on a package screen added over this hidden fragment, and the activity passes the pick
 * back through onStickerPicked. Sharing draws the whole layout into a bitmap and gives it to
 * SharePhotoTask.
 */
package com.beldarex.collagemaker.ui.screens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.beldarex.collagemaker.multitouch.controller.TextEntity;
import com.beldarex.collagemaker.multitouch.controller.TextLayer;
import com.collage.photoframecollage.editor.R;

import photo.collage.base.view.EntityLayout;
import photo.collage.base.view.EntityView;
import photo.collage.base.view.RotationToolbar;

/**
 * Shows the photo of argument "imagePath" with stickers and texts over it, and shares the result.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Stays null when the host activity does not implement the interface.
     */
    PhotoSavedListener photoSavedListener;
    EntityLayout entityLayout;
    /**
     * Null when nothing is selected. The text dialog also uses it to decide between editing the
     * current text and adding a new one.
     */
    EntityView selectedEntity;
    RotationToolbar stickerToolbar;
    RotationToolbar textToolbar;
    /**
     * True while the sticker screen was opened to replace the selected sticker's image.
     */
    private boolean replacingSticker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof PhotoSavedListener) {
            photoSavedListener = (PhotoSavedListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor, container, false);
        this.entityLayout = view.findViewById(R.id.entityLayout);
        this.stickerToolbar = view.findViewById(R.id.stickerToolbar);
        this.textToolbar = view.findViewById(R.id.textToolbar);

        ImageView photoView = view.findViewById(R.id.photoView);
        // If the file cannot be decoded, the bitmap is null and the photo view stays empty.
        photoView.setImageBitmap(BitmapFactory.decodeFile(getArguments().getString("imagePath")));

        view.findViewById(R.id.stickerButton).setOnClickListener(this);
        view.findViewById(R.id.textButton).setOnClickListener(this);
        view.findViewById(R.id.shareButton).setOnClickListener(this);

        setTitleResource(R.string.editor);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.stickerButton) {
            openStickers(false);
        } else if (view.getId() == R.id.textButton) {
            // Clears the selection first, so confirming the dialog adds a new text instead of
            // replacing the selected one.
            selectEntity(null);
            showTextEditor("", Color.RED, null);
        } else if (view.getId() == R.id.shareButton) {
            // Draws the photo and all entities at the layout's current size, so the shared image
            // matches what is on screen.
            Bitmap bitmap = Bitmap.createBitmap(entityLayout.getWidth(), entityLayout.getHeight(), Bitmap.Config.ARGB_8888);
            entityLayout.draw(new Canvas(bitmap));
            new SharePhotoTask(this, bitmap).execute();
        }
    }

    /**
     * Touching an entity selects it and shows its toolbar; the entity itself handles the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Selects only on the first finger down. Returning false lets the entity's own
        // onTouchEvent still handle the move or rotation.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selectEntity((EntityView) view);
        }
        return false;
    }

    private void selectEntity(EntityView entity) {
        selectedEntity = entity;
        boolean text = entity instanceof TextEntity;
        // A sticker shows the sticker toolbar, a text shows the text toolbar, and with no
        // selection both are hidden.
        stickerToolbar.setVisibility(entity != null && !text ? View.VISIBLE : View.GONE);
        textToolbar.setVisibility(text ? View.VISIBLE : View.GONE);
    }

    private void addEntity(EntityView entity, EntityView.OnTouchActionListener listener) {
        entity.setOnTouchListener(this);
        entity.setOnTouchActionListener(listener);
        entityLayout.addEntity(entity);
    }

    /**
     * Opens the built-in sticker package over the editor, which keeps its view while hidden.
     */
    private void openStickers(boolean replacing) {
        // Set before the sticker screen opens, so onStickerPicked knows whether to replace the
        // selected sticker or add a new one.
        replacingSticker = replacing;
        Bundle arguments = new Bundle();
        arguments.putLong("packageId", -99L);
        arguments.putString("packageType", "sticker");
        arguments.putString("packageName", getString(R.string.stickers));

        PackageDetailFragment fragment = new PackageDetailFragment();
        fragment.setArguments(arguments);
        // Hiding instead of replacing keeps this view and its entities alive. The back stack entry
        // lets the activity's pop undo both the hide and the add, and the base class's
        // onHiddenChanged then restores this screen's title.
        getFragmentManager().beginTransaction().hide(this).add(getId(), fragment).addToBackStack(null).commit();
    }

    /**
     * Called with the sticker picked on the sticker screen.
     */
    public void onStickerPicked(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // Replacing keeps the entity's position and rotation and swaps only its image.
        if (replacingSticker && selectedEntity != null) {
            selectedEntity.setImageBitmap(bitmap);
            return;
        }

        // A new sticker starts in the centre of the layout (see EntityLayout.addEntity).
        EntityView sticker = new EntityView(activity);
        sticker.setImageBitmap(bitmap);
        addEntity(sticker, new StickerActionListener(this));
    }

    void removeSelectedSticker() {
        // Clearing the selection afterwards also hides the sticker toolbar.
        entityLayout.removeEntity(selectedEntity);
        selectEntity(null);
    }

    void editSelectedSticker() {
        openStickers(true);
    }

    /**
     * OK with text updates the selected text entity, or adds a new one when no text is selected.
     */
    void showTextEditor(String text, final int color, final String fontName) {
        // The edit field previews the text in the colour and font it will get.
        final EditText editText = new EditText(activity);
        editText.setText(text);
        editText.setTextColor(color);
        editText.setTypeface(Typeface.create(fontName, Typeface.NORMAL));

        new AlertDialog.Builder(activity)
                .setTitle(R.string.text)
                .setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newText = editText.getText().toString();
                        // An empty text is ignored, so no entity is added or changed.
                        if (newText.length() == 0) {
                            return;
                        }

                        // Uses the colour and font passed to showTextEditor, not anything typed
                        // into the field.
                        TextLayer layer = new TextLayer(newText, color, fontName);
                        if (selectedEntity instanceof TextEntity) {
                            ((TextEntity) selectedEntity).setLayer(layer);
                        } else {
                            addEntity(new TextEntity(activity, layer), new TextActionListener(EditorFragment.this));
                        }
                    }
                })
                .show();
    }

    /**
     * Implemented by the host activity to react when a photo has been saved.
     */
    public interface PhotoSavedListener {
        void onPhotoSaved(String path);
    }
}
