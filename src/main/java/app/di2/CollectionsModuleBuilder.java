/*
 * Koin definition block that registers the collections dependencies in turn: a ViewModelHolder,
 * the CollectionService, the GetCollectionsInteractor and two view models. Each registration pairs
 * a target class with a definition lambda and a Kind. The resulting bean is added through
 * BookmarksPresenter.INSTANCE.addDefinition, and the two view model beans are also passed to
 * markAsViewModel.
 */
package app.di2;

import app.contract.BookmarksPresenter;
import app.data.collections.CollectionService;
import app.data.collections.GetCollectionsInteractor;
import app.ui.collection.photos.CollectionViewModel;
import app.collections.viewmodel.CollectionsViewModel;
import app.collections.viewmodel.ViewModelHolder;

import f.z.c.k;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

public final class CollectionsModuleBuilder extends Lambda implements
        Function1 {
    public static final CollectionsModuleBuilder instance =
            new CollectionsModuleBuilder();

    public CollectionsModuleBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object receiverArg) {
        u.a.c.j.a receiver = (u.a.c.j.a) receiverArg;
        k.e(receiver, "$receiver");
        ViewModelHolderDefinition viewModelHolderDefinition =
                ViewModelHolderDefinition.instance;
        Options value = receiver.a(false, false);
        // Factory means Koin runs the definition again on each request; this kind is reused below
        // for the interactor and both view models.
        Kind kind = Kind.Factory;
        u.a.c.f.a holderBean = new u.a.c.f.a
                (receiver.a, Reflection.getOrCreateKotlinClass(ViewModelHolder.class),
                        null, viewModelHolderDefinition, kind, EmptyList
                        .INSTANCE, value, null, 128);
        // ViewModelDefinition builds its own ViewModelHolder rather than resolving this bean. A
        // holder obtained here is therefore a different object from the one a CollectionsViewModel
        // built by ViewModelDefinition fills in.
        BookmarksPresenter.INSTANCE.addDefinition(receiver.d, holderBean);
        RepositoryDefinition repositoryDefinition =
                RepositoryDefinition.instance;
        Options value2 = receiver.a(false, false);
        // Single means the repository is built once and shared by every interactor that resolves
        // CollectionService.
        Kind kind2 = Kind.Single;
        u.a.c.f.a repositoryBean = new u.a.c.f.a(receiver.a,
                Reflection.getOrCreateKotlinClass(CollectionService.class), null, repositoryDefinition,
                kind2, EmptyList.INSTANCE, value2, null, 128);
        BookmarksPresenter.INSTANCE.addDefinition(receiver.d, repositoryBean);
        InteractorDefinition interactorDefinition =
                InteractorDefinition.instance;
        Options value3 = receiver.a(false, false);
        u.a.c.f.a interactorBean = new u.a.c.f.a(receiver.a,
                Reflection.getOrCreateKotlinClass(GetCollectionsInteractor.class), null,
                interactorDefinition, kind, EmptyList.INSTANCE, value3, null, 128);
        BookmarksPresenter.INSTANCE.addDefinition(receiver.d, interactorBean);
        // The view model bean's definition asks the scope for GetCollectionsInteractor, which
        // resolves the Factory bean above and, through it, the shared repository.
        ViewModelDefinition viewModelDefinition = ViewModelDefinition.instance;
        Options value4 = receiver.a(false, false);
        u.a.c.f.a viewModelBean = new u.a.c.f.a(receiver.a,
                Reflection.getOrCreateKotlinClass(CollectionsViewModel.class), null,
                viewModelDefinition, kind, EmptyList.INSTANCE, value4, null, 128);
        BookmarksPresenter.INSTANCE.addDefinition(receiver.d, viewModelBean);
        BookmarksPresenter.INSTANCE.markAsViewModel(viewModelBean);
        ErrorMapperDefinition errorMapperDefinition =
                ErrorMapperDefinition.instance;
        Options value5 = receiver.a(false, false);
        // Registered under CollectionViewModel with ErrorMapperDefinition, whose invoke returns a
        // new CollectionViewModel.
        u.a.c.f.a photosViewModelBean = new u.a.c.f.a(receiver.a,
                Reflection.getOrCreateKotlinClass(CollectionViewModel.class), null,
                errorMapperDefinition, kind, EmptyList.INSTANCE, value5, null,
                128);
        BookmarksPresenter.INSTANCE.addDefinition(receiver.d, photosViewModelBean);
        BookmarksPresenter.INSTANCE.markAsViewModel(photosViewModelBean);
        // The block's result is Unit; it is run only for its registrations.
        return Unit.INSTANCE;
    }
}
