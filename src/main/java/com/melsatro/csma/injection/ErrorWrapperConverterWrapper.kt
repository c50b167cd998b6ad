/*
 * Holds a replaceable Retrofit Converter of any input and output types.
 */
package com.melsatro.csma.injection

import retrofit2.Converter

class ErrorWrapperConverterWrapper (var converter: Converter<*, *>)
