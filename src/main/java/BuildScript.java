/*
 * Runs a build script whose only step is a dynamic "buildscript" call, passing a RunClosure1 built
 * over this script as both owner and this-object. Call sites are named in fillCallSiteNames, run
 * through Instrumented.groovyCallSites, and kept in a static soft reference that the constructor
 * and run both go through.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "b80229e7d164891c41bdda95ae970da5";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference soft;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public BuildScript() {
        // Fills the static call-site cache before the superclass constructor runs; the returned
        // array is discarded.
        BuildScript.getCallSiteArray();
        super();
    }

    public Object run() {
        CallSite[] sites = BuildScript.getCallSiteArray();
        // Site 0 is "buildscript", the only entry in the names array; indexes must match
        // fillCallSiteNames.
        try {
            return sites[0].callCurrent(this, new RunClosure1(this, this));
        } catch (Throwable failure) {
            // Any Throwable, checked ones included, is rethrown unchecked, so run needs no throws
            // clause.
            throw UncheckedException.throwAsUncheckedException(failure);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get their metaclass through initMetaClass; only the exact class uses the
        // lazily cached ClassInfo.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = $staticClassInfo;
        if (classInfo == null) {
            $staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
        }
        return classInfo.getMetaClass();
    }

    private static void fillCallSiteNames(String[] names) {
        names[0] = "buildscript";
    }

    private static CallSiteArray createCallSiteArray() {
        // The length must match the names written by fillCallSiteNames: one, for "buildscript".
        String[] names = new String[1];
        BuildScript.fillCallSiteNames(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    // Call sites are cached softly and rebuilt once collected.
    private static CallSite[] getCallSiteArray() {
        CallSiteArray callSiteArray;
        // The assignment runs only when soft is non-null, so callSiteArray is set on both paths
        // through the if.
        if (soft == null || (callSiteArray = (CallSiteArray)soft.get()) == null) {
            callSiteArray = BuildScript.instrumentedCallSiteArray();
            soft = new SoftReference(callSiteArray);
        }
        return callSiteArray.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSiteArray = BuildScript.createCallSiteArray();
        // The sites are instrumented before they are cached, so each later lookup returns the
        // instrumented array.
        Instrumented.groovyCallSites(callSiteArray, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return callSiteArray;
    }
}
