/*
 * Plugs Gson into Retrofit: for each declared body type it asks Gson for a matching TypeAdapter
 * and wraps it in a request or response converter, so encoding and decoding share one Gson
 * configuration.
 */
package app.json.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class JsonConverterFactory extends Converter.Factory {
	public final Gson gson;

	@Override
	public Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations,
			final Annotation[] methodAnnotations, final Retrofit retrofit) {
		// Annotations are not consulted; the adapter depends only on the declared type, so every
		// body of one type is encoded the same way.
		final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new JsonRequestBodyConverter<>(gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations,
			final Retrofit retrofit) {
		final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new JsonResponseBodyConverter<>(gson, adapter);
	}

	// constructor
	public JsonConverterFactory(final Gson gson) {
		super();
		this.gson = gson;
	}

}
