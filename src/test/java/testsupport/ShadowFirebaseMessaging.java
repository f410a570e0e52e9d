/*
 * This Robolectric shadow applies where a test class names it in @Config(shadows), and replaces
 * FirebaseMessaging's singleton and topic calls with a static record. getInstance builds one bare
 * instance and keeps it, so every call from the app reaches this shadow. subscribe and unsubscribe
 * add to and remove from topics, which tests read. reset clears both, so each test starts with no
 * topics and a new instance.
 */
package testsupport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import sun.misc.Unsafe;

/**
 * Firebase Messaging as the tests see it: no Firebase project is set up here and its topic calls
 * would go to Google, so getInstance() hands out one instance whose topic calls only record the
 * topics this device is subscribed to.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    /** The topics subscribed to, in order. */
    public static final Set<String> topics = new LinkedHashSet<>();

    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            try {
                // The real constructors need a configured Firebase app: make the object bare and
                // let Robolectric attach this shadow to it.
                Field field = Unsafe.class.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                // allocateInstance runs no constructor, so the object's fields keep their default
                // values.
                instance = (FirebaseMessaging) ((Unsafe) field.get(null)).allocateInstance(FirebaseMessaging.class);
                Method init = FirebaseMessaging.class.getDeclaredMethod("$$robo$init");
                init.setAccessible(true);
                init.invoke(instance);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) {
        // A repeated subscribe keeps the topic's first position, and removing a topic that is not
        // held does nothing.
        topics.add(topic);
        // The task is returned already successful.
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    @Resetter
    public static void reset() {
        topics.clear();
        instance = null;
    }
}
