// Stand-in for the host platform's type service: nothing of it is called here.
package com.appiancorp.suiteapi.type;

public class TypeService {
}
