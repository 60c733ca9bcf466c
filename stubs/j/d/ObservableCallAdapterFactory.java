// Stand-in for the app's shrunk copy of Retrofit's RxJava 2 call adapter: in the app, RxJava2CallAdapterFactory
// answers calls declared with the shrunk Observable (j.d.n_2); here n_2 wraps a served Observable, so this factory
// asks the served RxJava2CallAdapterFactory for io.reactivex.Observable<T> and hands the result on as n_2<T>.
package j.d;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ObservableCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    public static ObservableCallAdapterFactory create() { return new ObservableCallAdapterFactory(); }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != n_2.class || !(returnType instanceof ParameterizedType)) return null;
        final Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type served = new ParameterizedType() {
            public Type[] getActualTypeArguments() { return new Type[] {body}; }
            public Type getRawType() { return io.reactivex.Observable.class; }
            public Type getOwnerType() { return null; }
        };
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) rx.get(served, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() { return delegate.responseType(); }

            @Override
            public Object adapt(Call<Object> call) {
                return n_2.w((io.reactivex.ObservableSource<Object>) delegate.adapt(call));
            }
        };
    }
}
