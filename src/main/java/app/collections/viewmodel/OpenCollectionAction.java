/*
 * Item-click callback that navigates from the collections fragment to the collection photos
 * screen. It builds a Bundle holding two strings: the user name currently typed in the fragment
 * and the clicked item's collection id. It always returns Unit.
 */
package app.collections.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.data.collections.CollectionEntity;

import f.z.c.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.oblelia.simplewallpapers.ui.collections.get.CollectionsFragment;

public final class OpenCollectionAction extends Lambda implements Function1 {
    public final CollectionsObserver owner;

    public OpenCollectionAction(CollectionsObserver observer) {
        super(1);
        this.owner = observer;
    }

    @Override
    public Object invoke(Object collection) {
        CollectionEntity.CollectionItem item = (CollectionEntity.CollectionItem) collection;
        k.e((Object) item, "it");
        CollectionsFragment fragment = this.owner.fragment;
        k.f(fragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(fragment);
        k.b(navController, "NavHostFragment.findNavController(this)");
        // The user name is read at click time, so any edits made after the list loaded are what
        // get sent.
        String user = this.owner.fragment.getEtUserName().getText().toString();
        String collectionId = String.valueOf(item.collectionId);
        k.e(user, "username");
        k.e(collectionId, "collectionId");
        k.e(user, "username");
        k.e(collectionId, "collectionId");
        Bundle bundle = new Bundle();
        bundle.putString("username", user);
        // The id is passed as a string under the key collection_id; for example, 123 becomes
        // "123".
        bundle.putString("collection_id", collectionId);
        navController.navigate(net.oblelia.simplewallpapers.R.id.action_collectionsFragment_to_collectionPhotosFragment, bundle, null);
        return Unit.INSTANCE;
    }
}
