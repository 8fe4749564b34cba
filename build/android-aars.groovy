// Runs inside Maven (gmavenplus-plugin, phase generate-sources), after Maven resolved the dependencies.
//  1. unpacks every resolved AAR (any scope) to target/aars/<g>_<a>_<v>/ and rewrites aapt2-only syntax in its res/
//  2. points each AAR artifact at its classes.jar and marks it "on the class path" (jar handler), so kotlinc,
//     javac and surefire see it; jars inside AARs (libs/*.jar) are added as extra artifacts
//  3. links (aapt2) src/main/res + every AAR's res/ against the API 29 framework-res.apk plus framework-extra.apk
//     (public resources API 30-35 added) -> target/resources.ap_ (read by Robolectric) + the app's R.java
//  4. writes an R class for every AAR package from its R.txt, each field a constant of the app's R
// Properties: android.framework.res (path), android.noRPackages (packages whose R is kept by hand in
// src/main/java: not generated; their ids are pinned)
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact

def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)   // -Dname=value wins
def base = project.basedir
def buildDir = new File(project.build.directory)
def aarRoot = new File(buildDir, 'aars')
def genDir = new File(buildDir, 'generated-sources/aapt')
def apk = new File(buildDir, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def frameworkRes = props['android.framework.res'] as String
def noR = ((props['android.noRPackages'] ?: '') as String).split(/[,\s]+/).findAll { it } as Set
def appPkg = (manifest.text =~ /\bpackage\s*=\s*"([^"]+)"/)[0][1]

def run = { List cmd ->
    def p = cmd.collect { it.toString() }.execute()
    def out = new StringBuilder()
    p.waitForProcessOutput(out, out)
    // expected noise from reading two "android" packages, and aapt2's note on android:id/icon2
    def noise = ~/entry count inconsistent|is beyond type entryCount|Entry identifier .* is larger than entry count|Package not found for resource #0101|generated id 'android:id/
    out.readLines().findAll { it.trim() && !(it =~ noise) }.each { log.warn(it) }
    if (p.exitValue() != 0) throw new IllegalStateException("${cmd[0]} ${cmd[1]} failed (${p.exitValue()})")
}

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
        }
    }
}

// aapt2-only syntax found in AARs (and allowed in app res), rewritten so that aapt v1 (and Debian's aapt2 2.19) take it:
//   <macro name="m">v</macro>   -> dropped, and every @macro/m replaced by v
//   <id name="x"/>              -> <item type="id" name="x"/>
//   <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
//   <attr format=".." name="android:x"/> (in a styleable) -> <attr name="android:x"/>
//   "@id/x" outside values*/    -> "@+id/x" (aapt v1 rejects an id used before it is declared)
def fixRes = { File res ->
    if (!res.directory) return
    def xmls = []
    res.eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
    def macros = [:]
    xmls.each { f -> (f.text =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() } }
    xmls.each { f ->
        def t = f.text, o = t
        t = t.replaceAll(/<macro\s+name="[^"]+"\s*>[^<]*<\/macro>\s*/, '')
        if (!f.parentFile.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
        t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
        t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        for (int i = 0; i < 10 && t.contains('@macro/'); i++) {
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n ->
                if (!macros.containsKey(n)) throw new IllegalStateException("unknown macro ${n} in ${f}")
                macros[n]
            }
        }
        if (t != o) f.text = t
    }
}

// ---- 1 + 2: AARs ----
def jarHandler = project.artifacts.find { it.type == 'jar' }?.artifactHandler
if (jarHandler == null || !jarHandler.addedToClasspath) throw new IllegalStateException('no jar artifact handler found')
def libs = []
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        fixRes(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jar ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${jar.name - '.jar'}", a.versionRange, a.scope, 'jar', null, jarHandler)
        x.file = jar
        extraJars << x
    }
    def mf = new File(dir, 'AndroidManifest.xml')
    def m = mf.exists() ? (mf.text =~ /\bpackage\s*=\s*"([^"]+)"/) : null
    libs << [dir: dir, res: new File(dir, 'res'), pkg: m?.find() ? m.group(1) : '']
}
if (extraJars) project.resolvedArtifacts = new LinkedHashSet(project.artifacts + extraJars)

// ---- 3: resources ----
// framework-extra.apk: public framework resources that API 30-35 added (android:lStar, @android:color/system_*,
// ...), with the ids android-all's android.R gives them, as a second package "android" read before the API 29
// framework-res.apk (it must come first: aapt sizes a merged type by its first package). Dummy values:
// Robolectric brings the real framework. Attrs get no format, but lStar (float).
def extraApk = new File(buildDir, 'framework-extra/framework-extra.apk')
if (!extraApk.exists()) {
    def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
    if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a dependency')
    def dump = ['aapt', 'dump', 'resources', frameworkRes].execute().text
    def known = [] as Set
    def maxEntry = [:].withDefault { -1 }
    (dump =~ /spec resource 0x([0-9a-f]{8}) android:([a-z]+)\/(\S+?):/).each { all, id, type, name ->
        known << "${type}/${name}"
        maxEntry[type] = Math.max(maxEntry[type], Integer.parseInt(id, 16) & 0xffff)
    }
    def formats = [lStar: 'float']
    def values = [id: null, string: 'x', dimen: '0dp', color: '#00000000', drawable: '#00000000', integer: '0', bool: 'false']
    def defs = new StringBuilder(), pubs = new StringBuilder()
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    (['attr'] + values.keySet()).each { type ->
        def fields = cl.loadClass('android.R$' + type).fields.findAll { it.type == int }
        if (!fields) return
        // the type byte most fields share; staged ids such as 0x01b7xxxx are left out
        def typeByte = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }.key
        int top = -1
        fields.each { f ->
            int id = f.getInt(null)
            if (((id >> 16) & 0xff) != typeByte || known.contains("${type}/${f.name}")) return
            top = Math.max(top, id & 0xffff)
            if (type == 'attr') defs << "<attr name=\"${f.name}\"${formats[f.name] ? " format=\"${formats[f.name]}\"" : ''}/>\n"
            else if (type == 'id') defs << "<item type=\"id\" name=\"${f.name}\"/>\n"
            else defs << "<${type} name=\"${f.name}\">${values[type]}</${type}>\n"
            pubs << String.format('<public type="%s" name="%s" id="0x%08x"/>%n', type, f.name, id)
        }
        if (top >= 0 && top < maxEntry[type]) {   // pad: at least as many entries as framework-res has
            defs << (type == 'attr' ? '<attr name="zz_extra_pad"/>\n' : "<item type=\"${type}\" name=\"zz_extra_pad\">0</item>\n")
            pubs << String.format('<public type="%s" name="zz_extra_pad" id="0x%08x"/>%n', type, 0x01000000 | (typeByte << 16) | (maxEntry[type] + 1))
        }
    }
    def dir = extraApk.parentFile
    dir.deleteDir(); new File(dir, 'res/values').mkdirs()
    new File(dir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(dir, 'res/values/values.xml').text = "<resources>\n${defs}${pubs}</resources>\n"
    run(['aapt', 'package', '-f', '-x', '-M', new File(dir, 'AndroidManifest.xml'), '-S', new File(dir, 'res'), '-F', extraApk])
}

// the app's res/ is copied to target/res-app and fixed like the AARs' res/
def appRes = new File(buildDir, 'res-app')
appRes.deleteDir()
def srcRes = new File(base, 'src/main/res')
srcRes.eachFileRecurse { f ->
    if (f.directory) return
    def out = new File(appRes, srcRes.toPath().relativize(f.toPath()).toString())
    out.parentFile.mkdirs()
    out.bytes = f.bytes
}
fixRes(appRes)

// ids pinned to those of hand-kept R classes (android.noRPackages): read from src/main/java/<pkg>/R.java
def styleNames = [:]   // R field name -> style name (Base_CardView -> Base.CardView)
libs.each { l ->
    if (!l.res.directory) return
    l.res.eachFileRecurse { f -> if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
        (f.text =~ /<style\s+name="([^"]+)"/).each { all, n -> styleNames[n.replace('.', '_')] = n } }
}
def pins = []
noR.each { pkg ->
    def f = new File(base, "src/main/java/${pkg.replace('.', '/')}/R.java")
    if (!f.file) return
    def cur = null
    f.eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c.find()) { cur = c.group(1); return }
        def m = line =~ /static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/
        if (m.find() && cur != 'styleable') pins << [type: cur, name: cur == 'style' ? (styleNames[m.group(1)] ?: m.group(1)) : m.group(1), id: Long.decode(m.group(2)).intValue()]
    }
}

// aapt2 honours exact ids through --stable-ids
def stable = new File(buildDir, 'stable-ids.txt')
stable.text = pins.collect { String.format('%s:%s/%s = 0x%08x%n', appPkg, it.type, it.name, it.id) }.join('')
libs.each { l ->
    if (!l.res.directory) return
    l.flat = new File(l.dir, 'res.flat.zip')
    if (!l.flat.exists()) run(['aapt2', 'compile', '--dir', l.res, '-o', l.flat])
}
def appFlat = new File(buildDir, 'res-app.flat.zip')
appFlat.delete()
run(['aapt2', 'compile', '--dir', appRes, '-o', appFlat])
def args = ['aapt2', 'link', '-o', apk, '--manifest', manifest, '-I', extraApk, '-I', frameworkRes,
        '--java', genDir, '--auto-add-overlay', '--stable-ids', stable]
libs.reverse().each { if (it.flat) args += ['-R', it.flat] }   // later -R wins: dependencies first, app last
args += ['-R', appFlat]
def assets = new File(base, 'src/main/assets')
if (assets.directory) args += ['-A', assets]
genDir.deleteDir(); genDir.mkdirs()
apk.delete()
log.info("aapt2: app res + ${libs.size()} AARs, ${pins.size()} pinned ids")
run(args)

// ---- 4: R classes for the libraries (as the Android Gradle plugin does): from each AAR's R.txt, every field
// a constant of the app's R. Symbols the app's R lacks (stale ones of older dependency versions) are left out.
def have = [] as Set
def curType = null
new File(genDir, appPkg.replace('.', '/') + '/R.java').eachLine { line ->
    def c = line =~ /public static final class (\w+) /
    if (c.find()) { curType = c.group(1); return }
    def f = line =~ /public static final int(?:\[\])? (\w+)\s*=/
    if (f.find()) have << "${curType}/${f.group(1)}"
}
def done = [appPkg] as Set
int dropped = 0
libs.each { l ->
    def rtxt = new File(l.dir, 'R.txt')
    if (!l.pkg || noR.contains(l.pkg) || !done.add(l.pkg) || !rtxt.file || rtxt.length() == 0) return
    def byType = new TreeMap<String, List<String>>()
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m.find()) return
        def (jt, type, name) = [m.group(1), m.group(2), m.group(3)]
        if (!have.contains("${type}/${name}")) { dropped++; return }
        byType.computeIfAbsent(type) { [] } << "        public static final ${jt} ${name} = ${appPkg}.R.${type}.${name};"
    }
    def src = new StringBuilder("package ${l.pkg};\n\npublic final class R {\n    private R() {}\n")
    byType.each { type, fields ->
        src << "    public static final class ${type} {\n        private ${type}() {}\n" << fields.unique().join('\n') << "\n    }\n"
    }
    src << "}\n"
    def rjava = new File(genDir, l.pkg.replace('.', '/') + '/R.java')
    rjava.parentFile.mkdirs()
    rjava.text = src.toString()
}
log.info("R classes: ${appPkg} + ${done.size() - 1} libraries from R.txt (${dropped} stale symbols left out)")
