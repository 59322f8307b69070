package app.json.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.d.d.i_2;
import k.d.d.x;

import n.g0;
import n.i0;

import p.f0;
import p.l_2;

public final class JsonConverterFactory extends l_2.a {
	public final i_2 gson;

	@Override
	public l_2<?, g0> a(final Type type, final Annotation[] parameterAnnotations,
			final Annotation[] methodAnnotations, final f0 retrofit) {
		// The adapter is looked up again for each requested type; request and response converters
		// share the same gson instance.
		final x<?> adapter = gson.b(new k.d.d.b0.a<>(type));
		return new JsonRequestBodyConverter<>(gson, adapter);
	}

	@Override
	public l_2<i0, ?> b(final Type type, final Annotation[] annotations,
			final f0 retrofit) {
		final x<?> adapter = gson.b(new k.d.d.b0.a<>(type));
		return new JsonResponseBodyConverter<>(gson, adapter);
	}

	// constructor
	public JsonConverterFactory(final i_2 gson) {
		super();
		this.gson = gson;
	}

}
