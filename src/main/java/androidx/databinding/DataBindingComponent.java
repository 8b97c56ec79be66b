package androidx.databinding;

/**
 * The data binding compiler generates this interface in each app, with a getter for each class of
 * binding adapters. This app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
