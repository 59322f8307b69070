package app.json.converter;

import java.io.Reader;
import java.nio.charset.Charset;

import k.d.d.i_2;
import k.d.d.o_2;
import k.d.d.x;

import n.i0;

import o.h;

import p.l_2;

public final class JsonResponseBodyConverter<T> implements l_2 {
	public final i_2 gson;
	public final x<T> adapter;

	@Override
	public Object a(final Object input) {
		final i0 value = (i0) input;
		Reader reader = null;
		reader = value.b_3;
		// no cached reader yet: create one using the body's charset, falling back to UTF-8
		if (reader == null) {
			h source = value.f();
			n.x contentType = value.e();
			Charset charset;
			// A charset named in the content type wins; a missing content type or charset falls
			// back to m.s.a.a.
			if (contentType == null || (charset = contentType.a(m.s.a.a)) == null) {
				charset = m.s.a.a;
			}

			reader = new i0.a(source, charset);
			// The reader is stored on the body so that later reads reuse it.
			value.b_3 = reader;
		}

		k.d.d.c0.a jsonReader = new k.d.d.c0.a(reader);
		jsonReader.c = false;
		Object result;
		try {
			result = this.adapter.a(jsonReader);
			// Anything after the first value fails the conversion rather than being ignored.
			if (jsonReader.e0() != k.d.d.c0.b.END_DOCUMENT) {
				throw new o_2("JSON document was not fully consumed.");
			}

		} finally {
			// The body is closed whether parsing succeeds or throws.
			value.close();
		}

		return result;
	}

	public JsonResponseBodyConverter(final i_2 gson, final x<T> adapter) {
		super();
		this.gson = gson;
		this.adapter = adapter;
	}
}
