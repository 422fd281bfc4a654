#!/usr/bin/env python3
"""Every file's own compiler errors, with nothing left out, for work in progress.

    python3 build/diagnose.py [--build-dir DIR] [PATH-PREFIX ...]

Kotlin: one kotlinc pass over all of src/main/java (Java files are read for their declarations).
Java: one javac pass over all Java files and stubs/, against the libraries and the classes of the
last green build in DIR (so a Kotlin class that doesn't compile yet shows as a missing symbol).
Prints the errors of the files under the given prefixes (all files without one), and writes them
all to DIR/diagnose.txt.
"""
import argparse, collections, os, re, subprocess, sys
ap = argparse.ArgumentParser()
ap.add_argument('--build-dir', default=None)
ap.add_argument('prefix', nargs='*')
a = ap.parse_args()
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
bdir = os.path.abspath(a.build_dir or os.path.join(base, 'target/diagnose'))
os.makedirs(bdir, exist_ok=True)
none = os.path.join(bdir, 'none.txt')
open(none, 'w').close()
inc = os.path.join(bdir, 'included-src') + '/'
errs = collections.defaultdict(list)
err_re = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java)):\[(\d+),(\d+)\] (.*)$')
# Kotlin: up to the kotlin compile (process-sources), every file included.
log = os.path.join(bdir, 'kotlin.log')
with open(log, 'w') as lf:
    subprocess.call(['mvn', '-B', '-o', '-q', 'process-sources', '-Dbuild.dir=' + bdir, '-Dexcluded.file=' + none],
                    cwd=base, stdout=lf, stderr=subprocess.STDOUT)
for line in open(log, encoding='utf-8', errors='replace'):
    m = err_re.match(line.rstrip('\n'))
    if m and m.group(1).endswith('.kt'):
        p = m.group(1)
        p = p[len(inc):] if p.startswith(inc) else os.path.relpath(p, base)
        msg = '%s:%s %s' % (m.group(2), m.group(3), m.group(4))
        if msg not in errs[p]:
            errs[p].append(msg)
# Java: javac over all Java sources against the class path.
cpf = os.path.join(bdir, 'cp.txt')
if not os.path.exists(cpf):
    subprocess.call(['mvn', '-B', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf,
                     '-Dmdep.includeScope=compile'], cwd=base, stdout=subprocess.DEVNULL)
cp = open(cpf).read().strip()
green = os.path.join(base, 'target/classes')
cp = os.pathsep.join(x for x in [os.path.join(bdir, 'classes'), green, cp] if x)
srcs = []
for root in [inc, os.path.join(base, 'stubs'), os.path.join(bdir, 'generated-sources/r')]:
    for d, _, fs in os.walk(root):
        srcs += [os.path.join(d, f) for f in fs if f.endswith('.java')]
argf = os.path.join(bdir, 'javac-args.txt')
with open(argf, 'w') as f:
    f.write('\n'.join('"%s"' % s for s in srcs))
jout = os.path.join(bdir, 'javac-out')
os.makedirs(jout, exist_ok=True)
r = subprocess.run(['javac', '-J-Xmx2g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-d', jout,
                    '-cp', cp, '@' + argf], capture_output=True, text=True)
jerr = re.compile(r'^(/\S+?\.java):(\d+): error: (.*)$')
lines = r.stderr.splitlines()
for i, line in enumerate(lines):
    m = jerr.match(line)
    if m:
        p = m.group(1)
        p = p[len(inc):] if p.startswith(inc) else os.path.relpath(p, base)
        msg = m.group(2) + ' ' + m.group(3)
        for extra in lines[i + 1:i + 5]:
            if extra.strip().startswith(('symbol:', 'location:')):
                msg += ' | ' + extra.strip()
        if msg not in errs[p]:
            errs[p].append(msg)
with open(os.path.join(bdir, 'diagnose.txt'), 'w') as f:
    for p in sorted(errs):
        f.write(p + '\n' + ''.join('    ' + m + '\n' for m in errs[p]))
shown = [p for p in sorted(errs) if not a.prefix or any(p.startswith(x) for x in a.prefix)]
for p in shown:
    print(p)
    for m in errs[p][:30]:
        print('    ' + m)
    if len(errs[p]) > 30:
        print('    ... %d more' % (len(errs[p]) - 30))
print('%d files with errors (%d under the prefixes); all: %s' % (len(errs), len(shown), os.path.join(bdir, 'diagnose.txt')))
