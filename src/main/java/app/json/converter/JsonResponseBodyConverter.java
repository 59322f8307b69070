/*
 * Decodes a Retrofit response body into the declared type with strict JSON parsing, rejecting
 * bodies that carry anything after the first value.
 */
package app.json.converter;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter {
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	@Override
	public Object convert(final Object input) throws IOException {
		final ResponseBody value = (ResponseBody) input;
		Reader reader = null;
		reader = value.charStream();

		JsonReader jsonReader = new JsonReader(reader);
		jsonReader.setLenient(false);
		Object result;
		try {
			result = this.adapter.read(jsonReader);
			// A trailing token, such as a second value, makes the whole read fail rather than
			// silently ignoring the rest.
			if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonIOException("JSON document was not fully consumed.");
			}

		} finally {
			// Runs on both success and failure, so the body is released even when parsing throws.
			value.close();
		}

		return result;
	}

	public JsonResponseBodyConverter(final Gson gson, final TypeAdapter<T> adapter) {
		super();
		this.gson = gson;
		this.adapter = adapter;
	}
}
