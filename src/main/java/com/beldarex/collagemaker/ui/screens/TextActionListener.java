/*
 * Reacts to touch actions on a text entity by pushing the rotation into the text toolbar and
 * refreshing it. Action code 3 removes the selected entity from the entity layout, and code 1
 * reopens the text editor with that entity's text, color and font.
 */
package com.beldarex.collagemaker.ui.screens;

import com.beldarex.collagemaker.multitouch.controller.TextEntity;
import com.beldarex.collagemaker.multitouch.controller.TextLayer;

import photo.collage.base.view.EntityView;

class TextActionListener implements EntityView.OnTouchActionListener {
    final EditorFragment owner;

    TextActionListener(EditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchAction(EntityView entity, int rotationDegree, int actionCode) {
        owner.textToolbar.setValue(rotationDegree);

        owner.textToolbar.refresh();
        if (actionCode == 3) {
            owner.entityLayout.removeEntity(owner.selectedEntity);
        } else if (actionCode == 1) {
            // Only a TextEntity carries a TextLayer, so other selected entities do not open the
            // editor.
            if (owner.selectedEntity instanceof TextEntity) {
                TextLayer selectedLayerInfo = ((TextEntity) owner.selectedEntity).getLayer();
                owner.showTextEditor(selectedLayerInfo.getText(), selectedLayerInfo.getTextColor(), selectedLayerInfo.getFontName());
            }
        }
    }
}
